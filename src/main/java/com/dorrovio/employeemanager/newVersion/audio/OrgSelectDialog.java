/*
 * Lets the user walk an organisation tree that is held as one flat list, and pick a node that has
 * nothing under it. setTreeData fills nodes and empties path. refresh rebuilds the shown list and
 * the tab titles from path. List clicks push onto path and tab clicks cut it back. The adapters
 * hold shown and tabs by reference, so both are cleared and refilled, never replaced. A final
 * choice leaves path untouched.
 */
package com.dorrovio.employeemanager.newVersion.audio;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.asset.ChooseAssetDataTreeListAdapter;
import com.dorrovio.employeemanager.module.asset.ChooseAssetDataTreeTabAdapter;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.AssetDataTreeItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 组织架构选择: a bottom dialog over the flat organisation tree (each node follows the node it
 * belongs to, one level deeper). The tabs hold the path chosen so far and "请选择"; the list holds
 * the nodes under the last of it. A node with nodes under it opens them, one without is the
 * choice; a tab goes back to its level.
 */
public class OrgSelectDialog extends Dialog {

    public interface OnOrgSelectListener {
        void onOrgSelected(String chooseName, String chooseNo);
    }

    /**
     * The whole tree in order. A node's descendants follow it directly, each with a higher level,
     * up to the next node whose level is the same or lower.
     */
    private final ArrayList<AssetDataTreeItemBean> nodes = new ArrayList<>();
    /**
     * The nodes chosen so far, top first. Each entry is the parent of every entry after it.
     */
    private final ArrayList<AssetDataTreeItemBean> path = new ArrayList<>();
    /**
     * Backing list of listAdapter. It always holds childrenOf the last path node, or the top level
     * when path is empty.
     */
    private final ArrayList<AssetDataTreeItemBean> shown = new ArrayList<>();
    private final List<String> tabs = new ArrayList<>();
    private ChooseAssetDataTreeTabAdapter tabAdapter;
    private ChooseAssetDataTreeListAdapter listAdapter;
    private OnOrgSelectListener listener;

    public OrgSelectDialog(Context context) {
        super(context, R.style.smart_dialog);
    }

    public void setOnOrgSelectListener(OnOrgSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_org_select);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView tabList = findViewById(R.id.org_select_tabs);
        tabList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        tabAdapter = new ChooseAssetDataTreeTabAdapter(getContext(), tabs);
        tabList.setAdapter(tabAdapter);
        tabAdapter.setTabClickListener((tabStr, position) -> {
            // Tab i shows path[i], so dropping path[i] and everything after it returns to the
            // level where that node was picked. The trailing 请选择 tab sits at position path.size()
            // and drops nothing.
            path.subList(position, path.size()).clear();
            refresh();
        });
        RecyclerView list = findViewById(R.id.org_select_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        listAdapter = new ChooseAssetDataTreeListAdapter(getContext(), shown);
        list.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener2((ChooseAssetDataTreeListAdapter.ItemClickListener) (node, position) -> {
            // indexOf gives the node's position in nodes (the first equal entry). childrenOf needs
            // that position because it finds children by scanning forward from it.
            if (childrenOf(nodes.indexOf(node)).isEmpty()) {
                dismiss();
                listener.onOrgSelected(node.getName(), node.getId());
            } else {
                path.add(node);
                refresh();
            }
        });
    }

    public void setTreeData(List<AssetDataTreeItemBean> data) {
        nodes.clear();
        if (data != null) {
            nodes.addAll(data);
        }
        path.clear();
        // Before onCreate the adapters don't exist yet. showDialog refreshes after show(), which
        // runs onCreate on its first call.
        if (listAdapter != null) {
            refresh();
        }
    }

    /** Opens at the level where the last choice was made. */
    public void showDialog() {
        show();
        refresh();
    }

    private void refresh() {
        shown.clear();
        shown.addAll(childrenOf(path.isEmpty() ? -1 : nodes.indexOf(path.get(path.size() - 1))));
        tabs.clear();
        for (AssetDataTreeItemBean node : path) {
            tabs.add(node.getName());
        }
        tabs.add("请选择");
        // The 请选择 tab is always at index path.size(), so it is the highlighted one.
        tabAdapter.setSelectIndex(path.size());
        tabAdapter.notifyDataSetChanged();
        listAdapter.notifyDataSetChanged();
    }

    /** The nodes one level under nodes[parent], or the top level for -1. */
    private List<AssetDataTreeItemBean> childrenOf(int parent) {
        // For -1 the level is the smallest level anywhere in nodes, so the scan starts at 0 and
        // never stops early. Example: levels [1,2,3,2,1] with parent 0 give level 2. i=1 is taken,
        // i=2 is skipped, i=3 is taken, and i=4 (level 1) ends the scan. An empty nodes gives an
        // empty list.
        int level = parent < 0 ? Integer.MAX_VALUE : nodes.get(parent).getLevel() + 1;
        for (int i = 0; parent < 0 && i < nodes.size(); i++) {
            level = Math.min(level, nodes.get(i).getLevel());
        }
        List<AssetDataTreeItemBean> children = new ArrayList<>();
        for (int i = parent + 1; i < nodes.size() && nodes.get(i).getLevel() >= level; i++) {
            if (nodes.get(i).getLevel() == level) {
                children.add(nodes.get(i));
            }
        }
        return children;
    }
}
