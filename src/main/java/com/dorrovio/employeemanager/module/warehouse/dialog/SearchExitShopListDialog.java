/*
 * Specialises the shared search dialog for the outbound goods of one warehouse. showForStock
 * records the warehouse id, and every search sends that id beside the typed code, which goes as
 * goodsId. showForStock therefore has to run before any search.
 */
package com.dorrovio.employeemanager.module.warehouse.dialog;

import android.content.Context;

import com.dorrovio.employeemanager.module.warehouse.adapter.SearchShopExitListAdapter;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.WareHouseExitShopItemBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;

import java.util.List;
import java.util.Objects;

/**
 * 搜索出库商品: a bottom dialog that looks up the goods of one warehouse by the typed goods code
 * (outstock/getGoodsOutById, as a scan does) with their stock, and hands the tapped one to the
 * listener, then closes.
 */
public class SearchExitShopListDialog extends SearchShopListDialog<WareHouseExitShopItemBean> {

    private OnShopSelectedListener listener;
    /**
     * Null until the first showForStock. It is compared with Objects.equals, so a null id on
     * either side is handled.
     */
    private String stocksId;

    public interface OnShopSelectedListener {
        void onShopSelected(WareHouseExitShopItemBean item);
    }

    public SearchExitShopListDialog(Context context) {
        super(context);
    }

    public void setOnShopSelectedListener(OnShopSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the search over the given warehouse. Goods found in another warehouse are cleared.
     */
    public void showForStock(String stocksId) {
        // Example: open for warehouse A, search, close, then open for A again, and the old rows
        // are still there. Open for B instead, and the list empties before the dialog shows. The
        // typed words are kept in both cases.
        if (!Objects.equals(stocksId, this.stocksId)) {
            this.stocksId = stocksId;
            shopItems.clear();
            adapter.notifyDataSetChanged();
        }
        show();
    }

    @Override
    BaseRecyclerAdapter<WareHouseExitShopItemBean> createAdapter(Context context, List<WareHouseExitShopItemBean> items) {
        return new SearchShopExitListAdapter(context, items);
    }

    @Override
    void onShopSelected(WareHouseExitShopItemBean item) {
        if (listener != null) {
            listener.onShopSelected(item);
        }
    }

    @Override
    void search() {
        // The answer's result replaces the whole list. stocksId goes with every call, as last set
        // by showForStock.
        find(ApiClient.createService(ApiService.class).getGoodsOutById(NetUtils.createRequestBody("goodsId", keywordEdit.getText().toString().trim(), "stocksId", stocksId)), bean -> bean.getResult());
    }
}
