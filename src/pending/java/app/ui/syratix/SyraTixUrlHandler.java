/*
 * A two-argument callback that always reads its first argument as an int and whose case index
 * decides the behaviour. Case 0 hides the main activity's loading view and opens the given URL
 * with a VIEW intent. Any other index is an accumulator step over a coroutine context: it takes a
 * running count and one element, compares the element with the collector's own element under the
 * same key, and returns the new count. A mismatch returns Integer.MIN_VALUE, and job elements only
 * need to descend from the collecting job.
 */
package app.ui.syratix;

import android.content.Intent;
import android.net.Uri;

import app.news.item.ActivityBinding;
import channel.ChannelFlowBase;
import context.ContextKey;
import context.CoroutineContextElement;
import coroutines.CancellableJob;
import coroutines.ChildHandle;
import coroutines.CoroutineJob;
import coroutines.SentinelKey;
import flow.SafeCollector;
import functions.ThunkBiFunction;
import internal.FunctionBase;
import m.cna.com.tw.App.ui.SyraTix.SyraTixActivity;
import runtime.Unit;

public final class SyraTixUrlHandler extends FunctionBase implements ThunkBiFunction {
    public final int caseIndex;
    public final Object target;

    public SyraTixUrlHandler(Object obj, int i) {
        super(2);
        this.caseIndex = i;
        this.target = obj;
    }

    @Override // functions.ThunkBiFunction
    public final Object invoke(Object obj, Object obj2) {
        // Case 0 also unboxes this argument, so its first argument must still be a Number.
        int intValue = ((Number) obj).intValue();
        switch (this.caseIndex) {
            case 0:
                String url = (String) obj2;
                ActivityBinding activityBinding = ((SyraTixActivity) this.target).binding;
                if (activityBinding == null) {
                    activityBinding = null;
                }
                activityBinding.loadingView.hide();
                ((SyraTixActivity) this.target).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return Unit.INSTANCE;
            default:
                CoroutineContextElement coroutineContextElement = (CoroutineContextElement) obj2;
                ContextKey key = coroutineContextElement.getKey();
                CoroutineContextElement coroutineContextElement2 = ((SafeCollector) this.target).collectContext.get(key);
                // Under this key the elements are jobs. They may differ from the collector's job
                // as long as the emitting job leads back to it through ChannelFlowBase parents.
                if (key == SentinelKey.UNCONFINED) {
                    CoroutineJob coroutineJob = (CoroutineJob) coroutineContextElement2;
                    CoroutineJob coroutineJob2 = (CoroutineJob) coroutineContextElement;
                    // Walk up the parents of the emitting job until the collecting job is reached
                    while (true) {
                        CoroutineJob parent = null;
                        if (coroutineJob2 == null) {
                            coroutineJob2 = null;
                            break;
                        }
                        // The walk stops at the collecting job or at the first job that is not a
                        // ChannelFlowBase. A job without a child handle has no parent, so the walk
                        // then ends at null.
                        if (coroutineJob2 == coroutineJob || !(coroutineJob2 instanceof ChannelFlowBase)) {
                            break;
                        }
                        CancellableJob cancellableJob = (CancellableJob) coroutineJob2;
                        ChildHandle childHandle = (ChildHandle) CancellableJob.childHandles.get(cancellableJob);
                        if (childHandle != null) {
                            parent = childHandle.getParent();
                        }
                        coroutineJob2 = parent;
                    }
                    // For example, an emission from an unrelated job leaves the walk on that job,
                    // which differs from the collector's job, so the exception is thrown.
                    if (coroutineJob2 != coroutineJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + coroutineJob2 + ", expected child of " + coroutineJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A matching job adds one to the count only when the collector has a job at
                    // all.
                    return coroutineJob != null ? intValue + 1 : intValue;
                }
                if (coroutineContextElement != coroutineContextElement2) {
                    // Any other element that differs marks a mismatch with Integer.MIN_VALUE,
                    // whatever the count was before.
                    return Integer.MIN_VALUE;
                }
                return intValue + 1;
        }
    }
}
