/*
 * Builds the invocation handler that wraps the clipboard service: a new ClipboardStore over the
 * given IClipboard, context and mode. The same store is written to holder[0] so the creator can
 * reach it afterwards; each call replaces the previously held store.
 */
package com.garsadex.sec.clipboard;

import android.content.Context;
import android.content.IClipboard;

import com.garsadex.hook.HandlerFactory;

import java.lang.reflect.InvocationHandler;

final class ClipboardProxyFactory implements HandlerFactory {

    final ClipboardStore[] holder;
    final Context          context;
    final int              mode;

    ClipboardProxyFactory(ClipboardStore[] holder, Context context, int mode) {
        this.holder = holder;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public InvocationHandler createHandler(Object service) {
        holder[0] = new ClipboardStore(context, (IClipboard) service, mode);
        return holder[0];
    }

}
