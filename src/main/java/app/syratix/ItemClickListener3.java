/*
 * Forwards a row click to the owning NewsListAdapter3's listener, cast to TopicItemBinder, handing
 * it the row view and news item captured when this listener was built. The index picks a switch
 * branch, yet every branch, including default, makes the same onItemClick call, so the clicked
 * view v is never passed on.
 */
package app.syratix;

import android.view.View;

import app.ui.holder.TopicItemBinder;

import m.cna.com.tw.App.DataModel.NewsTopicDataModel.Item;

public final class ItemClickListener3 implements View.OnClickListener{
    public final int index;
    public final NewsListAdapter3 adapter;
    /**
     * The row's itemView, which NewsListAdapter3 passes here even when this listener is attached
     * to the title or image view.
     */
    public final View view;
    public final Item item;

    public ItemClickListener3(NewsListAdapter3 adapter, View view, Item item, int index){
        this.index = index;
        this.adapter = adapter;
        this.view = view;
        this.item = item;
    }

    @Override
    public final void onClick(View v){
        switch (this.index){
            case 0:
                // The NewsListAdapter3 constructor only accepts a TopicItemBinder for its listener
                // field, so this cast matches what was stored.
                TopicItemBinder listener0 = (TopicItemBinder) this.adapter.listener;
                listener0.onItemClick(this.view, this.item);

                break;
            case 1:
                TopicItemBinder listener1 =(TopicItemBinder) this.adapter.listener;
                listener1.onItemClick(view, this.item);



                break;
            case 2:
                TopicItemBinder listener2 =(TopicItemBinder) this.adapter.listener;
                listener2.onItemClick(view, this.item);



                break;
            case 3:
                TopicItemBinder listener3 =(TopicItemBinder) this.adapter.listener;
                listener3.onItemClick(view, this.item);



                break;
            case 4:
                TopicItemBinder listener4 =(TopicItemBinder) this.adapter.listener;
                listener4.onItemClick(view, this.item);



                break;
            default:
                TopicItemBinder listener =(TopicItemBinder) this.adapter.listener;
                listener.onItemClick(view, this.item);

        }
    }
}
