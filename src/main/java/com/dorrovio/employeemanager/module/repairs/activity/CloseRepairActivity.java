/*
 * Lets a user close a repair order with a required reason and up to four optional photos. initData
 * wires the views, the presenter and EventBus. With no photos, the commit button closes the order
 * at once with an empty image path; with photos, it strips their file prefix, compresses them one
 * at a time and sends them as one multipart map. The presenter answers through
 * onUploadImagesSuccess, which chains into closeRepair, and then through onCloseRepairSuccess or
 * showMessage, both of which end the screen. imagePaths is the shared list behind the grid, the
 * compression count check and the upload.
 */
package com.dorrovio.employeemanager.module.repairs.activity;

import android.app.Dialog;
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
import com.dorrovio.employeemanager.module.repairs.contract.CloseRepairContract;
import com.dorrovio.employeemanager.module.repairs.presenter.CloseRepairPresenterImpl;
import com.dorrovio.employeemanager.module.repairs.textlimit.LimitTextWatcher;
import com.dorrovio.employeemanager.module.work.adapter.AgentRepairsAdapter;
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

public class CloseRepairActivity extends BaseActivity implements CloseRepairContract.CloseRepairView {
    @BindView(R.id.et_close_repair_reason)
    EditText etCloseRepairReason;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_max_count)
    TextView tvMaxCount;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private CloseRepairPresenterImpl presenter;
    private Dialog loadingDialog;
    /**
     * Captured from the text box at commit time, so getCloseReason still returns that text when
     * the upload finishes and closeRepair is called later.
     */
    private String closeReason;
    private ArrayList<String> selectedPaths = new ArrayList<>();
    private ArrayList<String> imagePaths = new ArrayList<>();
    AgentRepairsAdapter imageAdapter;
    /**
     * Gets one file per successful compression; when its size reaches imagePaths.size(), the
     * upload starts.
     */
    private List<File> compressedFiles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTheLayout(String str) {

    }

    /*
    * 初始化
    * */
    @Override
    protected void initData() {
        ButterKnife.bind(this);
        presenter = new CloseRepairPresenterImpl();
        presenter.attachVM(this, new RepairsModelImpl());
        // The isRegistered check avoids the exception EventBus throws when the same object
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        btnCommit.setEnabled(true);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.hideSoftKeyboard(CloseRepairActivity.this);
                finish();
            }
        });
        // Four columns; orientation 1 is vertical and the items are not reversed.
        rvImages.setLayoutManager(new GridLayoutManager(this, 4, 1, false));
        rvImages.setItemAnimator(new DefaultItemAnimator());
        imageAdapter = new AgentRepairsAdapter(this, imagePaths);
        rvImages.setAdapter(imageAdapter);
        imageAdapter.setmOnPicClickListener(new AgentRepairsAdapter.AgentPicClickListener() {
            @Override
            public void onPicClick(String imagePath, int position) {
                openImagePreview(imagePaths, position);
            }

            @Override
            public void onAddClick(int positiion) {
                // With one photo already shown, the picker allows 3 more; request code 99 is
                // matched again in onActivityResult.
                PhotoPickerIntent intent = new PhotoPickerIntent(CloseRepairActivity.this);
                intent.setPhotoCount(4 - imagePaths.size()); // 最多选择图片数为4张
                startActivityForResult(intent, 99);
            }
        });
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is checked after trimming, so whitespace-only text is rejected, but
                // the untrimmed text is what gets sent.
                if (etCloseRepairReason.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast("关闭工单原因不能为空！");
                    return;
                }
                // The button stays disabled until a presenter callback or a compression error
                // enables it again, which blocks a second submit while one is running.
                if (imagePaths.size() == 0) {
                    btnCommit.setEnabled(false);
                    closeReason = etCloseRepairReason.getText().toString();
                    // An empty string stands for no images when nothing was picked.
                    presenter.closeRepair(getRepairCode(), getCloseReason(), "");
                } else {
                    btnCommit.setEnabled(false);
                    closeReason = etCloseRepairReason.getText().toString();
                    compressAndUpload();
                }
            }
        });
        // The limit comes from the max-count label with slashes removed, e.g. "/200" becomes 200;
        // any other non-digit text in that label makes parseInt throw.
        etCloseRepairReason.addTextChangedListener(new LimitTextWatcher(etCloseRepairReason, tvCount, Integer.parseInt(tvMaxCount.getText().toString().replace("/", "")), this, LimitTextWatcher.WatchType.TYPE_COUNT));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and other request codes; 99 matches the code used in onAddClick.
        if (resultCode == RESULT_OK && requestCode == 99 && data != null) {
            List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos != null) {
                for (int i = 0; i < photos.size(); i++) {
                    selectedPaths.add("file:///" + photos.get(i));
                }
                // imagePaths is replaced with the whole accumulated selection, not just this pick,
                // and then handed to the adapter and redrawn.
                imagePaths.clear();
                imagePaths.addAll(selectedPaths);
                imageAdapter.setData(imagePaths);
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Opens the full-screen viewer at the tapped index with the whole list, using a custom enter
     * animation and no exit animation.
     */
    public void openImagePreview(ArrayList<String> selectedPaths, int index) {
        Intent intent = new Intent(this, FraBigPicActivity.class);
        intent.putExtra("position", index);
        intent.putExtra("list", selectedPaths);
        startActivity(intent);
        overridePendingTransition(R.anim.image_show_in, R.anim.anim_none);
    }

    /**
     * Any presenter message, success or error, ends the screen after enabling the button again and
     * hiding the keyboard.
     */
    @Override
    public void showMessage(String message) {
        dismissLoading();
        btnCommit.setEnabled(true);
        ToastUtils.showToast(message);
        PhoneUtils.hideSoftKeyboard(CloseRepairActivity.this);
        finish();
    }

    /**
     * Returns null if the launching intent has no repairCode extra.
     */
    public String getRepairCode() {
        return getIntent().getStringExtra("repairCode");
    }

    public String getCloseReason() {
        return closeReason;
    }

    @Override
    public void onCloseRepairSuccess() {
        dismissLoading();
        btnCommit.setEnabled(true);
        ToastUtils.showToast("关闭成功！");
        PhoneUtils.hideSoftKeyboard(CloseRepairActivity.this);
        finish();
    }

    /**
     * Second step of the photo path: the image path string from the upload is passed into the
     * close call together with the saved reason.
     */
    @Override
    public void onUploadImagesSuccess(String imagesPath) {
        presenter.closeRepair(getRepairCode(), getCloseReason(), imagesPath);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_close_repair;
    }

    /**
     * 压缩并上传图片
     */
    public void compressAndUpload() {
        compressedFiles.clear();
        List<String> cameraPhotos = new ArrayList<>();
        for (int i = 0; i < imagePaths.size(); i++) {
            cameraPhotos.add(imagePaths.get(i).replace("file:///", ""));
        }

        compressImages(cameraPhotos);
    }

    public void dismissLoading() {
        // Does nothing when no dialog exists or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every exit, by success or by the back button, tells subscribers to refresh the repair
        // list and close the repair detail screen, and then unregisters.
        EventBus.getDefault().post(new MessageEvent(null, "refreshTheRepairList"));
        EventBus.getDefault().post(new MessageEvent(null, "closeTheRepairDetail"));
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 进行图片的上传
     */
    private void uploadImages4() {
        // Prevents an upload before every image has its compressed file.
        if (compressedFiles.size() == imagePaths.size()) {
            Map<String, RequestBody> params = new HashMap<>();
            for (int i = 0; i < compressedFiles.size(); i++) {
                // Each part key is the index plus image and a quoted filename fragment: file 0
                // named a.jpg gives the key 0image"; filename="a.jpg, with the body sent as
                // multipart/form-data.
                params.put(i + "image\"; filename=\"" + compressedFiles.get(i).getName(), RequestBody.create(MediaType.parse("multipart/form-data"), compressedFiles.get(i)));
            }
            presenter.uploadImages(params);
        }
    }

    /**
     * 压缩多张图片
     */
    private void compressImages(final List<String> imagePathList) {

        // Tasks are queued and run strictly one after another: the first is posted at the end of
        // this method, and each success posts the next.
        final LinkedList<Runnable> pending = new LinkedList<>();
        // Bound to the thread that calls this method, the UI thread of the commit click, so posted
        // tasks start there.
        final Handler handler = new Handler();

        for (final String path : imagePathList) {

            // Each task carries its own path and starts one Luban compression of that file.
            class CompressTask implements Runnable {
                String path;

                CompressTask(String path) {
                    this.path = path;
                }

                @Override
                public void run() {
                    Luban.with(CloseRepairActivity.this)
                            .load(new File(path))
                            .putGear(3)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    compressedFiles.add(file);
                                    // Order matters: the next queued task starts before any upload
                                    // check. With three images, successes one and two post tasks
                                    // two and three; success three finds the queue empty and both
                                    // counts at 3, so the upload begins.
                                    if (!pending.isEmpty()) {
                                        handler.post(pending.pop());
                                    } else if (compressedFiles.size() == imagePaths.size()) {
                                        uploadImages4();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // On failure only the button is enabled again; the remaining
                                    // tasks are not posted and nothing is uploaded, so the user
                                    // can press commit again.
                                    btnCommit.setEnabled(true);
                                }
                            }).launch();
                }
            }

            pending.add(new CompressTask(path));

        }
        // imagePathList must not be empty, since pop on an empty LinkedList throws; the commit
        // handler only reaches here with at least one image.
        handler.post(pending.pop());
    }
}
