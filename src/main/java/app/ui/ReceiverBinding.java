/*
 * Shares two untyped fields between three uses picked by constructor. One registers a
 * DispatchingReceiver on the WindowDelegate's context, built from a subclass's IntentFilter.
 * Another caches MenuItemWrapper objects per CompatMenuItem. The last builds a MediaStoreLoader
 * for a model class. Each method casts host and receiver to the types its constructor stored.
 */
package app.ui;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.MenuItem;

import java.io.File;

import collections.CompactMap;
import loading.Loader;
import loading.LoaderFactory;
import loading.LoaderProvider;
import mediastore.MediaStoreLoader;
import menus.CompatMenuItem;
import receivers.DispatchingReceiver;
import wrappers.MenuItemWrapper;

/**
 * Shared base whose two fields hold different objects depending on the constructor used:
 * a window delegate and its receiver, a context and a menu item cache, or a context and a model class.
 */
public abstract class ReceiverBinding implements LoaderProvider {
    /**
     * WindowDelegate, CompactMap menu cache or model Class, depending on the constructor; the
     * context-only constructor leaves it null until wrapMenuItem fills it.
     */
    public Object host;
    /**
     * DispatchingReceiver in the delegate case, created lazily; otherwise the Context passed in.
     */
    public Object receiver;

    public ReceiverBinding(WindowDelegate delegate) {
        this.host = delegate;
    }

    public abstract IntentFilter createIntentFilter();
    public abstract int getReceiverId();
    public abstract void onReceiverReady();

    /**
     * Safe to call when nothing is registered: a null receiver is skipped.
     */
    public void unregisterReceiver() {
        DispatchingReceiver registeredReceiver = (DispatchingReceiver) receiver;
        if (registeredReceiver != null) {
            try {
                ((WindowDelegate) host).context.unregisterReceiver(registeredReceiver);
            } catch (IllegalArgumentException e) {
                // the receiver was not registered
            }
            // Cleared even when unregistering threw, so the next registerReceiver builds a fresh
            // receiver.
            receiver = null;
        }
    }

    public MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof CompatMenuItem) {
            CompatMenuItem wrappedMenuItem = (CompatMenuItem) menuItem;
            // wrappers are cached so the same item always gets the same wrapper
            if ((CompactMap) host == null) {
                host = new CompactMap(0);
            }
            MenuItem existingMenuItem = (MenuItem) ((CompactMap) host).get(wrappedMenuItem);
            if (existingMenuItem == null) {
                // Wraps with the Context held in receiver; the wrapper is stored under the
                // original item so later calls return the same object.
                existingMenuItem = new MenuItemWrapper((Context) receiver, (CompatMenuItem) menuItem);
                ((CompactMap) host).put(wrappedMenuItem, existingMenuItem);
            }
            return existingMenuItem;
        }
        // Items that are not CompatMenuItem are returned unchanged and never cached.
        return menuItem;
    }

    public void registerReceiver() {
        // Unregistering first means repeated calls never leave two registrations of the same
        // receiver.
        unregisterReceiver();
        IntentFilter intentFilter = createIntentFilter();
        if (intentFilter.countActions() == 0) {
            // An empty filter leaves nothing registered, since the old receiver was already
            // removed above.
            return;
        }
        if ((DispatchingReceiver) receiver == null) {
            receiver = new DispatchingReceiver(this, 3);
        }
        ((WindowDelegate) host).context.registerReceiver((DispatchingReceiver) receiver, intentFilter);
    }

    @Override
    public Loader createModelLoader(LoaderFactory loaderFactory) {
        // Builds File-to-model and Uri-to-model loaders from the factory and combines them with
        // the context into a MediaStoreLoader.
        Class modelClass = (Class) host;
        Loader fileLoader = loaderFactory.create(File.class, modelClass);
        Loader uriLoader = loaderFactory.create(Uri.class, modelClass);
        Context context = (Context) receiver;
        return new MediaStoreLoader(context, fileLoader, uriLoader, modelClass);
    }

    public ReceiverBinding(Context context, Class modelClass) {
        this.receiver = context;
        this.host = modelClass;
    }

    /**
     * Leaves host null, so wrapMenuItem can create its menu cache there.
     */
    public ReceiverBinding(Context context) {
        this.receiver = context;
    }
}
