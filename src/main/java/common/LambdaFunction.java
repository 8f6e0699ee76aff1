package common;

import m.cna.com.tw.App.DataModel.FollowupDataModel.Topic;
import runtime.FunctionBase;
import functions.ItemPredicate;

/**
 * Whether a followed topic is the child topic numbered childTNo. kind is the number its callers
 * pass.
 */
public final class LambdaFunction extends FunctionBase implements ItemPredicate {
    private final String childTNo;

    public LambdaFunction(String childTNo, int kind) {
        super(1);
        this.childTNo = childTNo;
    }

    @Override
    public Object invoke(Object element) {
        return childTNo.equals(((Topic) element).getTNo());
    }
}
