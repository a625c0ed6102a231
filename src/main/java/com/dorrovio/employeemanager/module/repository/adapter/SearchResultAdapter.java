/*
 * A ListView adapter over one SearchKnowledgeBean, reading its two lists directly with no copy.
 * Positions below the knowledge count k map to knowledge entries, and k onwards map to exam
 * entries. getView tells the two kinds apart by the runtime type that getItem returns.
 */
package com.dorrovio.employeemanager.module.repository.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SearchKnowledgeBean;

/**
 * One row per search hit: the knowledge entries first, then the exam entries.
 */
public class SearchResultAdapter extends BaseAdapter {

    private Context context;
    private SearchKnowledgeBean searchResult;

    public SearchResultAdapter(Context context, SearchKnowledgeBean searchResult) {
        this.context = context;
        this.searchResult = searchResult;
    }

    public SearchKnowledgeBean getSearchResult() {
        return searchResult;
    }

    @Override
    public int getCount() {
        // Both sizes are read on every call, so the count always matches the current lists.
        return searchResult.getResult().getKnowLedge().size() + searchResult.getResult().getExam().size();
    }

    @Override
    public Object getItem(int position) {
        int knowledgeCount = searchResult.getResult().getKnowLedge().size();
        // Example with 3 knowledge and 2 exam entries: the count is 5, position 2 gives knowledge
        // entry 2, position 3 gives exam entry 0 and position 4 gives exam entry 1.
        return position < knowledgeCount ? searchResult.getResult().getKnowLedge().get(position)
                : searchResult.getResult().getExam().get(position - knowledgeCount);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids do not follow an entry when the results change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows reuse the inflated view; both text views are set every time, so no old
        // text carries over.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_knowledge_search, parent, false);
        }
        Object item = getItem(position);
        TextView tvType = convertView.findViewById(R.id.tv_type);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        // Anything that is not a KnowLedgeBean is cast to ExamBean, which holds because getItem
        // returns entries only from these two lists.
        if (item instanceof SearchKnowledgeBean.ResultBean.KnowLedgeBean) {
            tvType.setText("知识");
            tvName.setText(((SearchKnowledgeBean.ResultBean.KnowLedgeBean) item).getName());
        } else {
            tvType.setText("考试");
            tvName.setText(((SearchKnowledgeBean.ResultBean.ExamBean) item).getName());
        }
        return convertView;
    }
}
