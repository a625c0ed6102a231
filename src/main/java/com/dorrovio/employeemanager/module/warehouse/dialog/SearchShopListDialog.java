/*
 * Holds the search sheet both ticket screens share. The constructor builds the list over shopItems
 * and wires the search button, the keyboard's search key and row taps. Subclasses supply the
 * adapter, the server call in search and the hand-off in onShopSelected, and they pass their call
 * to find, which refills shopItems from the answer.
 */
package com.dorrovio.employeemanager.module.warehouse.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import io.reactivex.Observable;

/**
 * The goods search of both ticket screens: a bottom dialog whose list the typed words fill from the
 * server; a tapped row is handed on and the dialog closes.
 */
abstract class SearchShopListDialog<T> extends Dialog {

    /**
     * The one list the adapter shows. It is only cleared and refilled, never replaced, so the
     * adapter always reads the current rows.
     */
    final List<T> shopItems = new ArrayList<>();
    final BaseRecyclerAdapter<T> adapter;
    final EditText keywordEdit;
    private final TextView emptyText;

    SearchShopListDialog(Context context) {
        super(context, R.style.smart_dialog);
        setContentView(R.layout.dialog_search_shop_list);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        keywordEdit = findViewById(R.id.keyword_edit);
        emptyText = findViewById(R.id.empty_text);
        RecyclerView shopList = findViewById(R.id.shop_list);
        shopList.setLayoutManager(new LinearLayoutManager(context));
        // createAdapter runs inside this constructor, before any subclass field is set. An
        // override must therefore use only its parameters.
        adapter = createAdapter(context, shopItems);
        shopList.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            // position indexes shopItems, and this matches the adapter's rows because both use the
            // same list.
            onShopSelected(shopItems.get(position));
            dismiss();
        });
        findViewById(R.id.search_btn).setOnClickListener(v -> search());
        keywordEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
            }
            // Returning false leaves the key event unconsumed, so the keyboard's own handling
            // still runs after search.
            return false;
        });
    }

    abstract BaseRecyclerAdapter<T> createAdapter(Context context, List<T> items);

    abstract void onShopSelected(T item);

    abstract void search();

    /** Shows the goods the server's answer holds, or the empty line. */
    <R> void find(Observable<R> call, Function<R, List<T>> found) {
        call.compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber<R>() {
                    @Override
                    public void customonNext(R responseBean) {
                        // found may return null, in which case the list empties and the empty line
                        // shows. Each answer replaces the whole list, so with two searches in
                        // flight, whichever answer arrives last wins.
                        List<T> goods = found.apply(responseBean);
                        shopItems.clear();
                        if (goods != null) {
                            shopItems.addAll(goods);
                        }
                        adapter.notifyDataSetChanged();
                        emptyText.setVisibility(shopItems.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        // On failure, the previous rows and the empty line stay as they were.
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }
                });
    }
}
