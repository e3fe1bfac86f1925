package app.transport.api

/** Marks an object that sends upload requests. */
interface RequestSender
