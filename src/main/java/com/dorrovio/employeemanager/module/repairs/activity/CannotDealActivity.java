/*
 * Lets the user report that a repair cannot be handled, with a required reason and up to four
 * optional photos, sent through CannotDoRepairPresenterImpl. On commit, an empty reason only shows
 * a toast. Without photos the reason is submitted at once with an empty evidence string. With
 * photos, they are compressed one after another and uploaded as one multipart map, and the string
 * returned to onUploadImagesSuccess is submitted as the evidence ids. Either presenter callback
 * hides the wait dialog, re-enables the button and closes the screen, and onDestroy posts
 * list-refresh and detail-close events.
 */
package com.dorrovio.employeemanager.module.repairs.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovio.employeemanager.R;
import butterknife.ButterKnife;
import com.dorrovio.employeemanager.module.repairs.model.RepairsModelImpl;
import com.dorrovio.employeemanager.module.repairs.contract.CannotDoRepairContract;
import com.dorrovio.employeemanager.module.repairs.presenter.CannotDoRepairPresenterImpl;
import com.dorrovio.employeemanager.module.repairs.textlimit.LimitTextWatcher;
import com.dorrovio.employeemanager.module.work.adapter.AgentRepairsAdapter;
import com.dorrovio.jiesoneframe.imagesource.DialogUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.ui.FraBigPicActivity;
import com.dorrovio.jiesoneframe.utils.PhoneUtils;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.utils.PhotoPickerIntent;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 无法处理提交
 **/
public class CannotDealActivity extends BaseActivity implements CannotDoRepairContract.CannotDoRepairView {

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.et_cannot_deal_reason)
    EditText etCannotDealReason;
    @BindView(R.id.tv_max_count)
    TextView tvMaxCount;
    /**
     * Not view-bound. It is created in initData over the same imageUris list object, so changes to
     * that list are what the grid shows.
     */
    AgentRepairsAdapter adapter;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Attached in initData with a RepairsModelImpl. Results come back through the
     * CannotDoRepairView methods of this activity.
     */
    private CannotDoRepairPresenterImpl presenter;
    private Dialog loadingDialog;

    /**
     * Captured from the text field, untrimmed, at commit time. The delayed submit after an image
     * upload uses this saved value, not the field's current text.
     */
    private String reason;

    /**
     * 选择的图片列表
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private ArrayList<String> imageUris = new ArrayList<>();
    /**
     * Filled in completion order by the compression callbacks and cleared before each run, so its
     * size can be compared with imageUris.
     */
    private List<File> compressedFiles = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cannot_deal;
    }

    @Override
    protected void initData() {
        // Binding has to run before any view field below is touched.
        ButterKnife.bind(this);
        presenter = new CannotDoRepairPresenterImpl();
        presenter.attachVM(this, new RepairsModelImpl());
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        btnCommit.setEnabled(true);
        tvTitle.setText("无法处理");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhoneUtils.hideSoftKeyboard(CannotDealActivity.this);
                finish();
            }
        });
        // 初始化RecyclerView
        rvImages.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        rvImages.setItemAnimator(new DefaultItemAnimator());
        adapter = new AgentRepairsAdapter(this, imageUris);
        rvImages.setAdapter(adapter);
        adapter.setmOnPicClickListener(new AgentRepairsAdapter.AgentPicClickListener() {
            @Override
            public void onPicClick(String path, int position) {
                openPhotoPreview(imageUris, position);
            }

            @Override
            public void onAddClick(int position) {
                PhotoPickerIntent intent = new PhotoPickerIntent(CannotDealActivity.this);
                // Caps the total at four: with one photo already shown, the picker allows three
                // more.
                intent.setPhotoCount(4 - imageUris.size());
                // Request code 99 is the one onActivityResult checks for.
                startActivityForResult(intent, 99);
            }
        });

        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming means a reason made only of spaces counts as empty and blocks the
                // submit.
                if (etCannotDealReason.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast("无法处理原因不能为空！");
                } else {
                    if (imageUris.size() == 0) {
                        // The button stays disabled until a presenter callback or a compression
                        // error enables it again, which blocks duplicate submits.
                        btnCommit.setEnabled(false);
                        reason = etCannotDealReason.getText().toString();
                        showLoadingDialog();
                        // Without photos, an empty string is sent as the evidence ids and no
                        // upload happens.
                        presenter.cannotDoRepair(getRepairCode(), getReason(), "");
                    } else {
                        btnCommit.setEnabled(false);
                        reason = etCannotDealReason.getText().toString();
                        showLoadingDialog();
                        // Here the submit is deferred: compression leads to upload, and upload
                        // leads to onUploadImagesSuccess, which sends the report.
                        compressSelectedImages();
                    }
                }
            }
        });
        //EditText 提示输入限制
        etCannotDealReason.addTextChangedListener(new LimitTextWatcher(etCannotDealReason, tvCount, Integer.parseInt(tvMaxCount.getText().toString().replace("/", "")), this, LimitTextWatcher.WatchType.TYPE_COUNT));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the photo picker launched with code 99 are handled. A cancelled pick
        // is ignored.
        if (resultCode == RESULT_OK && requestCode == 99) {
            if (data != null) {
                // 获取选择的照片路径列表
                List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (photos != null) {
                    // 循环遍历所有图片路径并加上 file:/// 前缀
                    for (int i = 0; i < photos.size(); i++) {
                        // selectedPhotos is never cleared, so each pick adds to the earlier ones,
                        // and imageUris is rebuilt from the whole collected list.
                        selectedPhotos.add("file:///" + photos.get(i));
                    }

                    // 清除旧数据
                    imageUris.clear();
                    // 更新图片路径列表
                    imageUris.addAll(selectedPhotos);
                    // 更新适配器数据
                    adapter.setData(imageUris);
                    // 通知适配器数据变化
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Opens FraBigPicActivity at the tapped index with the full list of URIs, using image_show_in
     * as the entry animation.
     */
    public void openPhotoPreview(ArrayList<String> images, int position) {

        Intent intent = new Intent(this, FraBigPicActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("list", images);
        startActivity(intent);
        overridePendingTransition(R.anim.image_show_in, R.anim.anim_none);
    }

    /**
     * Whatever message the presenter sends, the screen ends the same way as on success: the dialog
     * closes, a toast shows the text, and the activity finishes.
     */
    @Override
    public void showMessage(String message) {
        hideLoadingDialog();
        btnCommit.setEnabled(true);
        ToastUtils.showToast(message);
        PhoneUtils.hideSoftKeyboard(CannotDealActivity.this);
        finish();
    }

    /**
     * Returns null if the launching intent carried no repairCode extra.
     */
    public String getRepairCode() {
        return getIntent().getStringExtra("repairCode");
    }

    public String getReason() {
        return reason;
    }

    @Override
    public void onCannotDoRepairSuccess() {
        hideLoadingDialog();
        btnCommit.setEnabled(true);

        ToastUtils.showToast("提交成功！");
        PhoneUtils.hideSoftKeyboard(CannotDealActivity.this);
        finish();
    }

    /**
     * The dialog is stored so hideLoadingDialog can dismiss it. Cancelling only dismisses the
     * dialog; nothing here stops a request already in progress.
     */
    public void showLoadingDialog() {
        loadingDialog = DialogUtils.showWaitDialog(this, "正在提交...", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        }, true);
    }

    public void hideLoadingDialog() {
        // True only when the dialog exists and is showing, so a null or already hidden dialog is
        // left alone.
        if (!(loadingDialog == null || !loadingDialog.isShowing())) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onUploadImagesSuccess(String context) {
        presenter.cannotDoRepair(getRepairCode(), getReason(), context);
    }


    // 空的订阅方法，使本页面可以注册到 EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTheLayout(String name) {

    }

    public void compressSelectedImages() {
        // 去掉 file:/// 前缀后的本地图片路径
        List<String> tempImagePaths = new ArrayList<>();

        // 遍历所有图片路径
        for (int i = 0; i < imageUris.size(); i++) {
            // 去掉 file:/// 前缀
            String tempImagePath = imageUris.get(i).replace("file:///", "");
            tempImagePaths.add(tempImagePath);
        }

        // 交给compressImages函数进行压缩
        compressedFiles.clear();
        // compressedFiles was emptied just before this call, so the size checks count only files
        // from this run.
        compressImages(tempImagePaths);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both events are posted on every destroy, including when the user leaves without
        // submitting. The String subscriber here does not receive these MessageEvent posts.
        EventBus.getDefault().post(new MessageEvent(null,"refreshTheRepairList"));
        EventBus.getDefault().post(new MessageEvent(null,"closeTheRepairDetail"));
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Does nothing unless every selected image produced a compressed file. Each key starts with
     * the index so files with the same name stay separate; for example, index 0 and a.jpg give
     * 0image"; filename="a.jpg.
     */
    private void uploadCompressedImages() {
        // 检查是否所有图片都已成功压缩
        if (compressedFiles.size() == imageUris.size()) {
            // 将压缩后的图片文件添加到上传参数中
            Map<String, RequestBody> params = new HashMap<>();
            for (int i = 0; i < compressedFiles.size(); i++) {
                File compressedFile = compressedFiles.get(i);
                // Every part is sent with the multipart/form-data media type.
                RequestBody fileReqBody = RequestBody.create(MediaType.parse("multipart/form-data"), compressedFile);
                params.put((i + "image\"; filename=\"" + compressedFile.getName()), fileReqBody);
            }
            // The upload result arrives later through onUploadImagesSuccess.
            presenter.uploadImages(params);
        }
    }

    private void compressImages(List<String> imagePaths) {
        // add appends and pop takes from the front, so tasks run in path order, one at a time.
        final LinkedList<Runnable> taskStack = new LinkedList<>();
        // The no-argument Handler uses the calling thread's looper, which is the main thread when
        // this is reached from the click handler.
        final Handler handler = new Handler();

        class CompressTask implements Runnable {
            String imagePath;

            public CompressTask(String imagePath) {
                this.imagePath = imagePath;
            }

            @Override
            public void run() {
                // Each task compresses one file. The next task is posted only after a success, so
                // compressions never overlap.
                Luban.with(CannotDealActivity.this)
                        .load(new File(imagePath))
                        .putGear(3)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // 压缩完成后，记录压缩后的图片文件
                                compressedFiles.add(file);
                                // 从任务堆栈中取出下一个任务并执行
                                if (!taskStack.isEmpty()) {
                                    // Moves the chain forward with the next path.
                                    Runnable nextTask = taskStack.pop();
                                    handler.post(nextTask);
                                } else {
                                    // 所有压缩任务都完成后，进行图片上传
                                    if (compressedFiles.size() == imageUris.size()) {
                                        uploadCompressedImages();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // 压缩失败时恢复提交按钮
                                btnCommit.setEnabled(true);

                            }
                        }).launch();
            }
        }

        for (String imagePath : imagePaths) {
            // 将每个压缩任务添加到任务堆栈中
            taskStack.add(new CompressTask(imagePath));
        }

        // 从任务堆栈中取出一个任务并执行
        handler.post(taskStack.pop());
    }
}
