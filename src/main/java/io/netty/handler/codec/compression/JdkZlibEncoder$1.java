/*
 * A task that ends the encoder's compressed stream and passes the outcome on to a second promise:
 * run() calls finishEncode with the encoder's context and val$p, then hangs a
 * ChannelPromiseNotifier on the returned future so val$promise completes with the same result.
 */
package io.netty.handler.codec.compression;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelPromise;
import io.netty.channel.ChannelPromiseNotifier;

class JdkZlibEncoder$1 implements Runnable
{
    private static int[] promiseIndexes;
    final /* synthetic */ JdkZlibEncoder this$0;
    final /* synthetic */ ChannelPromise val$p;
    final /* synthetic */ ChannelPromise val$promise;
    
    static {
        initPromiseIndexes();
    }
    
    JdkZlibEncoder$1(final JdkZlibEncoder this$0, final ChannelPromise val$p, final ChannelPromise val$promise) {
        this.this$0 = this$0;
        this.val$p = val$p;
        this.val$promise = val$promise;
    }
    
    @Override
    public void run() {
        final ChannelFuture f = this.this$0.finishEncode(this.this$0.ctx(), this.val$p);
        // promiseIndexes yields an array of length 1 with val$promise at index 0, so the notifier
        // forwards to exactly that one promise.
        final ChannelPromise[] promises = new ChannelPromise[promiseIndexes[0]];
        promises[promiseIndexes[1]] = this.val$promise;
        f.addListener(new ChannelPromiseNotifier(promises));
    }
    
    private static void initPromiseIndexes() {
        promiseIndexes = new int[2];
        promiseIndexes[0] = 1;
        promiseIndexes[1] = 0;
    }
}
