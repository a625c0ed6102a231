/*
 * Shows a repair order's follow-up log as a vertical timeline in a RecyclerView, one row per entry
 * of the list given to the constructor. getItemViewType sorts each position into only, first,
 * middle or last row. onBindViewHolder uses that to hide the connector line above or below the
 * dot, so the timeline has open ends. The ViewHolder then maps the entry's repair status code to a
 * title and a fixed message, adding the repair code, employee name and phone where present. For
 * statuses that carry a reason, the closing phrase becomes a coloured clickable span that opens a
 * dialog with the entry's status description.
 */
package com.dorrovio.employeemanager.module.repairs.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HistoryRepairDetailBean;
import com.dorrovio.jiesoneframe.utils.spannablestring.SpannableStringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 跟进列表
 */
public class HistoryTraceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * The constructor replaces this with the caller's list by reference, so the caller must notify
     * the adapter after changing that list.
     */
    private List<HistoryRepairDetailBean.ResultBean.LogListBean> logs = new ArrayList<>();
    /**
     * Also used to build dialogs from row clicks, so it must be a context that can show an
     * appcompat AlertDialog, such as an Activity.
     */
    protected Context context;

    public HistoryTraceListAdapter(Context context, List<HistoryRepairDetailBean.ResultBean.LogListBean> list) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.logs = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return createItemViewHolder(viewGroup, type);
    }

    /**
     * Inflates item_history_trace without attaching it to the parent, because RecyclerView
     * attaches rows itself; the type is not used, so every row shares one layout.
     */
    public ViewHolder createItemViewHolder(ViewGroup viewGroup, int type) {
        View convertView = inflater.inflate(R.layout.item_history_trace, viewGroup, false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Reset on every bind because holders are recycled between positions.
        viewHolder.timelineLayout.setBackgroundResource(R.color.white);
        // With three logs, positions 0, 1 and 2 get types 0, 1 and 100. The first row loses its
        // top line and the last row its bottom line, while a lone row (type 101) loses both.
        if (getItemViewType(position) == 101) {
            viewHolder.topLine.setVisibility(View.INVISIBLE);
            viewHolder.bottomLine.setVisibility(View.INVISIBLE);
        } else if (getItemViewType(position) == 0) {
            viewHolder.topLine.setVisibility(View.INVISIBLE);
        } else if (getItemViewType(position) == 100) {
            viewHolder.bottomLine.setVisibility(View.INVISIBLE);
        } else if (getItemViewType(position) == 1) {
            // Middle rows make the top line visible again, since a recycled holder may have hidden
            // it as a first or only row.
            viewHolder.topLine.setVisibility(View.VISIBLE);
        }
        viewHolder.bindLog(logs.get(position));
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The single-item check comes first so a one-entry list gets type 101 rather than 0; these
        // codes are only compared in onBindViewHolder and do not select different layouts.
        if (logs.size() == 1) {
            return 101;
        } else if (position == 0) {
            return 0;
        } else if (position == logs.size() - 1) {
            return 100;
        }
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView topLine, dot, bottomLine, statusText, tvContent, tvCreateTime;
        private TextView content2Text;
        private RelativeLayout centerLayout;
        private LinearLayout timelineLayout;

        public ViewHolder(final View convertView) {
            super(convertView);
            topLine = convertView.findViewById(R.id.tvTopLine);
            dot = convertView.findViewById(R.id.tvDot);
            bottomLine = convertView.findViewById(R.id.tvBottomLine);
            tvCreateTime = convertView.findViewById(R.id.tv_create_time);
            centerLayout = convertView.findViewById(R.id.rlCenter);//中间
            timelineLayout = convertView.findViewById(R.id.llTimeline);
            statusText = convertView.findViewById(R.id.tv_repair_status);
            tvContent = convertView.findViewById(R.id.tv_content);
            content2Text = convertView.findViewById(R.id.tv_content2);
        }

        /**
         * Each bind first writes the creation-success title and message, so a status code matched
         * by no branch below shows those defaults. Every matched branch sets the time and
         * second-line visibility itself, because a recycled holder keeps the previous row's state.
         */
        public void bindLog(final HistoryRepairDetailBean.ResultBean.LogListBean log) {
            if (log.getCreateTime() != null) {
                tvCreateTime.setText(log.getCreateTime());
            }
            statusText.setText("创建成功");
            tvContent.setText("工单创建成功，我们将尽快安排人员为您服务！");
            // Status "1" hides the time and uses the second line; the repair code is appended only
            // when present, otherwise the default creation message stays.
            if (log.getRepairStatus().equals("1")) {
                tvCreateTime.setVisibility(View.GONE);
                content2Text.setVisibility(View.VISIBLE);
                statusText.setText("提交成功");
                if (log.getRepairCode() != null) {
                    tvContent.setText("您的报修信息已提交成功，工单编号为" + log.getRepairCode());
                }
                content2Text.setText("我们正在安排维修人员处理，请耐心等待！");
            } else if (log.getRepairStatus().equals("2")) {
                tvCreateTime.setVisibility(View.VISIBLE);
                content2Text.setVisibility(View.VISIBLE);
                statusText.setText("待处理");
                tvContent.setText("工单已指派给维修人员" + log.getEmployeeName() + ",联系电话：" + log.getEmployeePhone());
                content2Text.setText("请耐心等待工作人员上门服务");
            } else if (log.getRepairStatus().equals("90")) {
                tvCreateTime.setVisibility(View.VISIBLE);
                content2Text.setVisibility(View.GONE);
                statusText.setText("无法处理");
                tvContent.setText("您的维修工单" + log.getEmployeeName() + "(" + log.getEmployeePhone() + ")" + "无法处理。无法处理原因");
                // The message is set first and read back so showLinkText receives the full text;
                // the link phrase is its final words.
                showLinkText(tvContent.getText().toString(), "无法处理原因", log);
            } else if (log.getRepairStatus().equals("70")) {
                tvCreateTime.setVisibility(View.VISIBLE);
                content2Text.setVisibility(View.GONE);
                statusText.setText("超时未接");
                tvContent.setText("工单因超时未接已上报给主管，主管将尽快安排其他人为您服务");
            } else if (log.getRepairStatus().equals("3")) {
                tvCreateTime.setVisibility(View.VISIBLE);
                content2Text.setVisibility(View.GONE);
                statusText.setText("处理中");
                tvContent.setText("工作人员已接受工单，并开始处理");
            } else if (log.getRepairStatus().equals("99")) {
                tvCreateTime.setVisibility(View.VISIBLE);
                content2Text.setVisibility(View.GONE);
                statusText.setText("暂停处理");
                tvContent.setText("工作人员暂停了维修。暂停原因");
                showLinkText(tvContent.getText().toString(), "暂停原因", log);
            } else if (log.getRepairStatus().equals("7")) {
                tvCreateTime.setVisibility(View.VISIBLE);
                content2Text.setVisibility(View.GONE);
                statusText.setText("待支付");
                tvContent.setText("工作人员核算了维修费用，请支付维修费用。" + "去支付");
            } else if (log.getRepairStatus().equals("4")) {
                tvCreateTime.setVisibility(View.VISIBLE);
                content2Text.setVisibility(View.GONE);
                statusText.setText("处理完成");
                tvContent.setText("已处理完成，您是否满意，请对我们的服务进行评价。查看处理详情");
                // The link here also opens the status description dialog, the same as the reason
                // links.
                showLinkText(tvContent.getText().toString(), "查看处理详情", log);
            } else if (log.getRepairStatus().equals("5")) {
                tvCreateTime.setVisibility(View.VISIBLE);
                content2Text.setVisibility(View.GONE);
                statusText.setText("已评价");
                tvContent.setText("感谢您的热心参与，欢迎不断监督我们的服务！");
            } else if (log.getRepairStatus().equals("6")) {
                tvCreateTime.setVisibility(View.VISIBLE);
                content2Text.setVisibility(View.GONE);
                statusText.setText("已评价");
                tvContent.setText("感谢您的热心参与，欢迎不断监督我们的服务！");
            } else if (log.getRepairStatus().equals("100")) {
                tvCreateTime.setVisibility(View.VISIBLE);
                content2Text.setVisibility(View.GONE);
                statusText.setText("已关闭");
                tvContent.setText("您的维修工单已被关闭。关闭原因");
                showLinkText(tvContent.getText().toString(), "关闭原因", log);
            }
        }

        /**
         * 显示link文字
         *
         * @param content   要配置的text
         * @param linkText  要点击的link
         * @param logs 数据实体
         */
        private void showLinkText(String content, String linkText, final HistoryRepairDetailBean.ResultBean.LogListBean logs) {
            try {
                // Without LinkMovementMethod, the clickable span would not receive taps.
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                // The helper colours linkText inside content with rgb(129, 195, 211) and makes it
                // clickable. If anything throws, the catch leaves tvContent with the plain text
                // bindLog set.
                SpannableString spanableInfo = SpannableStringUtils.getClickableSpan(Color.rgb(129, 195, 211), content, linkText,
                        new SpannableStringUtils.OnClickSpanListener() {
                            @Override
                            public void onClick(Object o) {
                                // These four phrases are exactly the ones bindLog passes, so every
                                // link opens the same dialog with the log's status description.
                                if (linkText.equals("无法处理原因") || linkText.equals("暂停原因") || linkText.equals("关闭原因") || linkText.equals("查看处理详情")) {
                                    showDialog(logs.getRepairStatusdesc());
                                }
                            }
                        });
                tvContent.setText(spanableInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Creates a dialog with a message and no buttons, which closes on an outside tap or Back;
         * the parameter is shown as the message body, not as a title.
         */
        private void showDialog(String title) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(title);
            builder.create().show();
        }
    }
}
