package realtime;

import functions.ItemPredicate;
import m.cna.com.tw.App.DataModel.FollowupDataModel.Topic;
import runtime.FunctionBase;
import uf.ValueHolder;

/**
 * Whether a followed topic is the topic that holder holds (a news topic or a name topic): true
 * when their topic numbers are equal. kind is the number its callers pass.
 */
public final class UnaryFunction extends FunctionBase implements ItemPredicate {
    private final ValueHolder holder;

    public UnaryFunction(ValueHolder holder, int kind) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Object invoke(Object element) {
        Object topic = holder.value;
        String tNo = topic instanceof m.cna.com.tw.App.DataModel.NewsDataModel.Topic
                ? ((m.cna.com.tw.App.DataModel.NewsDataModel.Topic) topic).getTNo()
                : ((m.cna.com.tw.App.DataModel.NameTopicDataModel.Topic) topic).getTNo();
        return tNo.equals(((Topic) element).getTNo());
    }
}
