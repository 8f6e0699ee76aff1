package common;

import functions.ItemPredicate;
import kotlin.jvm.internal.Intrinsics;
import m.cna.com.tw.App.DataModel.FollowupDataModel.Topic;
import runtime.FunctionBase;

/**
 * Whether a followed topic has the captured topic number: the removeIf test that unfollows a
 * collection's child topics. id tells the callers apart.
 */
public final class LambdaFunction extends FunctionBase<Boolean> implements ItemPredicate<Object, Boolean> {
    public final int id;
    public final Object capturedTNo;

    public LambdaFunction(Object capturedTNo, int id) {
        super(1);
        this.id = id;
        this.capturedTNo = capturedTNo;
    }

    @Override
    public final Boolean invoke(Object element) {
        return Intrinsics.areEqual(((Topic) element).getTNo(), this.capturedTNo);
    }
}
