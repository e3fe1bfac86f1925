package com.bumptech.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity

/** Image loading as MainActivity writes it: b_2.a(ctx).e.c(activity).k(res).x(imageView). */
class b_2 private constructor(glide: Glide) {
    @JvmField
    val e = Retriever(glide)

    class Retriever(private val glide: Glide) {
        fun c(activity: FragmentActivity) = Requests(glide.requestManagerRetriever.get(activity))
    }

    class Requests(private val manager: RequestManager) {
        fun k(resourceId: Int) = Request(manager.load(resourceId))
    }

    class Request(private val builder: RequestBuilder<Drawable>) {
        fun x(view: ImageView) = builder.into(view)
    }

    companion object {
        @JvmStatic
        fun a(context: Context) = b_2(Glide.get(context))
    }
}
