package com.dorrovio.employeemanager.module.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

/**
 * Fills the holder's view fields from the row view. Each id must exist with the given type, or the
 * lookup throws.
 */
public class MessageListAdapter$InvoiceViewHolder_ViewBinding implements Unbinder {
  private MessageListAdapter.InvoiceViewHolder target;

  @UiThread
  public MessageListAdapter$InvoiceViewHolder_ViewBinding(MessageListAdapter.InvoiceViewHolder target,
      View source) {
    this.target = target;

    target.msgItemHeadIcon = Utils.findRequiredViewAsType(source, R.id.msg_item_head_icon, "field 'msgItemHeadIcon'", ImageView.class);
    target.newMsgNumber = Utils.findRequiredViewAsType(source, R.id.new_msg_number, "field 'newMsgNumber'", TextView.class);
    target.convItemName = Utils.findRequiredViewAsType(source, R.id.conv_item_name, "field 'convItemName'", TextView.class);
    target.msgItemContent = Utils.findRequiredViewAsType(source, R.id.msg_item_content, "field 'msgItemContent'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.InvoiceViewHolder target = this.target;
    // Unbinding is allowed once only; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view fields so the holder no longer refers to the row's views.
    target.msgItemHeadIcon = null;
    target.newMsgNumber = null;
    target.convItemName = null;
    target.msgItemContent = null;
    target.rootView = null;
  }
}
