package realtime;

import functions.ItemPredicate;
import kotlin.jvm.internal.Intrinsics;
import m.cna.com.tw.App.DataModel.FollowupDataModel.Topic;
import runtime.FunctionBase;
import uf.ValueHolder;

/**
 * Whether a followed topic is the one a holder captured, by topic number: the removeIf test of the
 * unfollow buttons. id 2 captures a name topic (NameTopicDataModel), any other id a news topic
 * (NewsDataModel).
 */
public final class UnaryFunction extends FunctionBase<Boolean> implements ItemPredicate<Object, Boolean> {
    public final int id;
    public final Object capturedTopicHolder;

    public UnaryFunction(Object capturedTopicHolder, int id) {
        super(1);
        this.id = id;
        this.capturedTopicHolder = capturedTopicHolder;
    }

    @Override
    public final Boolean invoke(Object element) {
        Object topic = ((ValueHolder) this.capturedTopicHolder).value;
        String tNo = this.id == 2
                ? ((m.cna.com.tw.App.DataModel.NameTopicDataModel.Topic) topic).getTNo()
                : ((m.cna.com.tw.App.DataModel.NewsDataModel.Topic) topic).getTNo();
        return Intrinsics.areEqual(((Topic) element).getTNo(), tNo);
    }
}
