/*
 * Exposes a list view whose fast-scroll sections come from the chat adapter: the constructor casts
 * the adapter to SectionIndexer, and each SectionIndexer method forwards unchanged to that cast
 * object.
 */
package com.dorrovio.employeemanager.Jchat.view.listview;

import android.content.Context;
import android.widget.SectionIndexer;

import com.dorrovio.employeemanager.Jchat.adapter.ChatAdapter;

class SectionedListView extends BaseListView implements
        SectionIndexer {

    SectionIndexer sectionIndexer;

    /**
     * The cast throws ClassCastException when the adapter does not implement SectionIndexer, so
     * only such adapters can be passed here.
     */
    SectionedListView(Context context, ChatAdapter adapter) {
        super(context, adapter);

        // the adapter supplies the section data
        sectionIndexer = (SectionIndexer) adapter;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        return sectionIndexer.getPositionForSection(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        return sectionIndexer.getSectionForPosition(position);
    }

    @Override
    public Object[] getSections() {
        return sectionIndexer.getSections();
    }

}
