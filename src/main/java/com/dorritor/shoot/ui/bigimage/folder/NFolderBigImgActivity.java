/*
 * Shows the images of one folder full screen in a horizontal pager that snaps to one image per
 * page. It loads them from the local database in pages of 200 around the tapped index, and lets
 * the user mark images as selected or delete them. Pull-to-refresh prepends earlier pages and
 * load-more appends later ones; both run AsyncFolderTask on the thread pool, then shift the window
 * bounds startLoadBefore and startLoadMore in onPostExecute on the main thread. Snap and scroll
 * events store the current page in movePosition and post a message, so updatePosition refreshes
 * the bottom menu and title. The selection lives in checkLists: it is read from the database at
 * start and written back on confirm or when the last remaining image is deleted.
 */
package com.dorritor.shoot.ui.bigimage.folder;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StartSnapHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.api.data.EventOberserInfo;
import com.frame.library.base.activity.BaseSwipeRecyclerMoreActivity;
import com.frame.library.base.dialogs.BaseDialogFragment;
import com.frame.library.utils.EventUtils;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.dao.utils.NCheckDaoUtils;
import com.dorritor.shoot.api.dao.utils.NativeDaoUtils;
import com.dorritor.shoot.api.data.ImgInfo;
import com.dorritor.shoot.api.utils.CreateTypeDataHelper;
import com.dorritor.shoot.api.utils.ImgUtils;
import com.dorritor.shoot.manager.ThreadPoolManager;
import com.dorritor.shoot.ui.bigimage.adapters.ListCABigPicLookAdapter;
import com.dorritor.shoot.ui.dialogs.CommonDialog;
import com.dorritor.shoot.utils.PictureUtils;
import com.dorritor.shoot.widget.titlebar.NavigationView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NFolderBigImgActivity
        extends BaseSwipeRecyclerMoreActivity<ImgInfo>
        implements NFolderBigImgMenuWidget.OnBUPMenuDelListener {

    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.btm_bup_menu_layout)
    NFolderBigImgMenuWidget bigImgBUPMenuWidget;
    @BindView(R.id.enter_tv)
    TextView tvEntrer;

    private StartSnapHelper helper;
    /**
     * Index of the tapped image within the folder, read from the intent; it is only used to place
     * the first page.
     */
    private int position;

    private String folder;
    /**
     * Page size for every folder query; a page near the folder start shrinks to what is left, e.g.
     * 150 when only 150 images precede the window.
     */
    private int count = 200;
    // 可通过该标志来校验当前已经加载到最前
    private boolean loadBeforNoData = false;
    private List<ImgInfo> checkLists = new ArrayList<>();
    private CreateTypeDataHelper dataHelper;
    // [ 计算开始加载偏移 ] 开始位置（（position - 100 or 0） + arrayList.size()）
    private int startLoadMore;
    /**
     * Folder index of the first loaded image; each prepended page lowers it by that page's size,
     * never below 0.
     */
    private int startLoadBefore;
    /**
     * Index in arrayList of the image on screen; snapping, scrolling and deletion set it, and it
     * is raised when a page is prepended so the same image stays shown.
     */
    private int movePosition;

    /**
     * Runs on the main thread, so work posted from the snap helper happens after the current
     * callback returns; what 1 centres the snapped page, what 3 refreshes menu and title for
     * movePosition.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    helper.moveToCenter();
                    break;
                case 3:
                    updatePosition();
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_image_folder;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // The intent gives the start index (id) and the folder key (flag) that every page query
        // uses.
        position = intent.getIntExtra("id", 0);
        folder = getIntent().getStringExtra("flag");
        checkLists.clear();
        // 查询已经选择的数据内容
        checkLists.addAll(NCheckDaoUtils.getInstance().getNCheckPicList());

        navigationView.setWhiteTitleBar(R.color.color_44558f);
        navigationView.setTvTitle("");
        navigationView.setIvLeft(R.mipmap.niv_back_white);
        navigationView.getIvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dataHelper = new CreateTypeDataHelper();

        bindRefreshLayout(R.id.refresh_layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        bindSwipeMoreRecycler(R.id.recycler_view, layoutManager, new ListCABigPicLookAdapter(this, arrayList));
        // Records the fling's target page before returning it, so the menu reflects the page the
        // fling will land on.
        helper = new StartSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {

                movePosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);

                logger.i("  ------ movePosition : " + movePosition + " --------------- ");
                // 移动位置更改数据
                handler.sendEmptyMessage(3);

                return movePosition;
            }
        };
        helper.attachToRecyclerView(recyclerView);
        // A slow drag settles without a fling, so the page in place is also read when scrolling stops.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                View snapView = helper.findSnapView(recyclerView.getLayoutManager());
                if (newState == RecyclerView.SCROLL_STATE_IDLE && snapView != null) {
                    movePosition = recyclerView.getLayoutManager().getPosition(snapView);
                    handler.sendEmptyMessage(3);
                }
            }
        });
        // Places the first window so the tapped image sits at list index 100 when possible:
        // tapping 350 loads from 250 and shows index 100; tapping 40 loads from 0 and shows index
        // 40.
        if (position > 100) {
            startLoadBefore = position - 100;
            movePosition = 100;
        } else {
            startLoadBefore = 0;
            movePosition = position;
        }
        tvEntrer.setVisibility(checkLists.size() > 0 ? View.VISIBLE : View.GONE);
        bigImgBUPMenuWidget.setOnBUPMenuDelListener(this);
        // The first load goes through onRefresh, which sees startLoadMore still 0 and so loads
        // from startLoadBefore.
        startRefresh();
    }

    @Override
    public void onRefresh() {
        // Fetches the page before the window; loadMore fetches the page after it.
        new AsyncFolderTask(false)
                .executeOnExecutor(ThreadPoolManager
                        .getInstance().getExecutor());
    }

    @Override
    public void loadMore() {
        new AsyncFolderTask(true)
                .executeOnExecutor(ThreadPoolManager
                        .getInstance().getExecutor());
    }

    /**
     * Queries one page off the main thread and flags the images already selected, then merges the
     * page into arrayList and moves the window bounds on the main thread.
     */
    private class AsyncFolderTask extends AsyncTask<String, Boolean, List<ImgInfo>> {

        boolean loadMore;
        // A copy taken on the main thread, where the selection changes.
        List<ImgInfo> checks = new ArrayList<>(checkLists);

        public AsyncFolderTask(boolean loadMore) {
            this.loadMore = loadMore;
        }

        @Override
        protected List<ImgInfo> doInBackground(String... strings) {
            List<ImgInfo> tempList = new ArrayList<>();
            int tempCount = count;
            try {
                if (!loadMore) {
                    int start = 0;
                    // startLoadMore is 0 before the first page lands, so this branch is the
                    // initial window load.
                    if (startLoadMore == 0) {
                        start = startLoadBefore;
                    } else {
                        // 重新计算开始位置和结束数量
                        start = startLoadBefore - count;
                        // Near the folder start the page is cut short: startLoadBefore 150 gives
                        // start -50, so 150 images are read from 0.
                        if (start < 0) {
                            tempCount = count + start;
                            start = 0;
                        }
                    }
                    // 是否未到最顶端
                    if (!loadBeforNoData) {
                        tempList.addAll(NativeDaoUtils.getInstance()
                                .queryNativeFolderPageList(folder, start, tempCount));
                        // Once a query starts at 0 nothing lies before it, so later refreshes skip
                        // the query and return an empty list.
                        if (start == 0) {
                            loadBeforNoData = true;
                        }
                    }
                } else {
                    int start = startLoadMore;
                    tempList.addAll(NativeDaoUtils.getInstance()
                            .queryNativeFolderPageList(folder, start, tempCount));
                }
                // Matches by native id against the snapshot; each image found is flagged checked
                // so the pager and menu show it as selected.
                if (tempList.size() > 0) {
                    for (int i = 0; i < tempList.size(); i++) {
                        ImgInfo info = tempList.get(i);

                        // 增加查询是否已选择的判断，如果已选择直接修改
                        for (ImgInfo info1 : checks) {
                            if (info.getNativeId() == info1.getNativeId()) {
                                info.setChecked(true);
                                tempList.set(i, info);
                                break;
                            }
                        }
                    }

                }
            } catch (Exception e) {
                // On a failed query whatever was collected, possibly nothing, is returned, and
                // onPostExecute still stops the refresh.
                logger.w(e);
            }
            return tempList;
        }

        @Override
        protected void onPostExecute(List<ImgInfo> imgInfos) {
            super.onPostExecute(imgInfos);
            stopRefresh();
            if (!loadMore) {
                if (startLoadMore == 0) {
                    arrayList.addAll(0, imgInfos);
                    // After a first page starting at 250 with 200 images, the next appended page
                    // starts at folder index 450.
                    startLoadMore = startLoadBefore + arrayList.size();
                    updatePosition();
                } else {
                    // Prepending 150 images lowers the window start by 150 and raises movePosition
                    // by 150, so the visible image does not change.
                    startLoadBefore = startLoadBefore - imgInfos.size();
                    if(startLoadBefore < 0) {
                        startLoadBefore = 0;
                    }
                    arrayList.addAll(0, imgInfos);
                    movePosition = movePosition + imgInfos.size();
                }
            } else {
                // Appending moves the next start past the new images, e.g. 450 plus 200 gives 650.
                startLoadMore = startLoadMore + imgInfos.size();
                arrayList.addAll(imgInfos);
            }

            notifyDataSetChanged();
            // Jumps to the current image, then after 800 ms the snap helper centres it.
            recyclerView.scrollToPosition(movePosition);
            // 移动到指定位置
            handler.sendEmptyMessageDelayed(1, 800);
            logger.test_i("PostExecute : ", "size == " + arrayList.size() + " query : " + imgInfos.size());
        }
    }

    @OnClick({R.id.enter_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.enter_tv:
                // Saves the selection and returns result code 1002 to the caller.
                NCheckDaoUtils.getInstance().saveNCheckImgList(checkLists);
                setResult(1002);
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
        super.onItemClick(holder, view, position);
        // A tap toggles the title bar; the menu and confirm button follow it, except that the
        // confirm button stays hidden while nothing is selected.
        navigationView.setVisibility(navigationView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        bigImgBUPMenuWidget.setVisibility(navigationView.getVisibility());
        tvEntrer.setVisibility(navigationView.getVisibility());
        if (tvEntrer.getVisibility() == View.VISIBLE && checkLists.size() == 0) {
            // 如果没有选择的图片时，去除确认按钮
            tvEntrer.setVisibility(View.GONE);
        }
    }

    private void updatePosition() {
        // Guards against a snap or deletion reporting an index outside the loaded list, such as -1
        // for no position.
        if (movePosition >= arrayList.size() || movePosition < 0) {
            return;
        }
        ImgInfo info = arrayList.get(movePosition);
        // 更新选中状态及图片信息
        bigImgBUPMenuWidget.updateData(movePosition, info);

        navigationView.getTvTitle().setTextColor(getResColor(R.color.white));
        navigationView.setTvTitle(checkLists.size() > 0 ? ("已选" + checkLists.size() + "张") : "");
        if (navigationView.getVisibility() == View.VISIBLE) {
            // The confirm button only follows the selection while the bars are shown, so hidden
            // bars stay hidden.
            tvEntrer.setVisibility(checkLists.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Deleting the last item moves focus back one. With a single item the result is -1: the list
     * is left as is, the selection is saved, and the screen closes.
     */
    public void onMenuDel(int deletePosition, ImgInfo info) {
        logger.test_i("onMenuDel start : ", arrayList.size() + "");
        int removePosition = deletePosition;
        // Focus moves back only when the last image is deleted: with 5 items, deleting index 4
        // shows 3, while deleting index 2 shows the image that moves into 2.
        if (deletePosition == (arrayList.size() - 1)) {
            deletePosition = arrayList.size() - 2;
        }
        if (deletePosition > -1) {
            // Removes at the original index, which may differ from the new focus index.
            arrayList.remove(removePosition);
            // The folder's later images move down one index, and so does the next page's start.
            startLoadMore--;
            notifyDataSetChanged();
            movePosition = deletePosition;
            updatePosition();
            // 更新选择
            updateCheckFlag(info.getNativeId());

            // 发送图片删除事件
            EventOberserInfo eventOberserInfo = new EventOberserInfo();
            eventOberserInfo.put("id", info.getNativeId());
            EventUtils.getInstances().sendEvent(100034, eventOberserInfo);

            // After the list update, the database row, the file at the image's name and its media
            // index entry are removed; the event carries the native id to other listeners.
            NativeDaoUtils.getInstance().delNativeItem(info.getNativeId());

            File file = new File(info.getName());
            if (file.exists()) {
                file.delete();
            }
            PictureUtils.updateMedia(this, info.getName());
        } else {
            NativeDaoUtils.getInstance().delNativeItem(info.getNativeId());

            // 更新选择
            updateCheckFlag(info.getNativeId());

            // 发送图片删除事件
            EventOberserInfo eventOberserInfo = new EventOberserInfo();
            eventOberserInfo.put("id", info.getNativeId());
            EventUtils.getInstances().sendEvent(100034, eventOberserInfo);

            NCheckDaoUtils.getInstance().saveNCheckImgList(checkLists);
            File file = new File(info.getName());
            if (file.exists()) {
                file.delete();
            }
            PictureUtils.updateMedia(this, info.getName());
            finish();
        }
        logger.test_i("onMenuDel end : ", arrayList.size() + "");
    }

    /**
     * Passes the deleted id to the data helper together with both lists, then shows the title bar
     * and refreshes the count title and confirm button from checkLists.
     */
    private void updateCheckFlag(int id) {
        dataHelper.removeItem(arrayList, checkLists, id);
        navigationView.setVisibility(View.VISIBLE);
        navigationView.getTvTitle().setTextColor(getResColor(R.color.white));
        navigationView.setTvTitle(checkLists.size() > 0 ? ("已选" + checkLists.size() + "张") : "");
        tvEntrer.setVisibility(checkLists.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBUPMenuDel() {
        // Asks for confirmation. On confirm, the file at the image's url is removed with errors
        // ignored, and onMenuDel deletes the rest for the current page; either button dismisses
        // the dialog.
        new CommonDialog()
                .setTitle("确定从手机删除？")
                .setEnterTxt("确定")
                .setOnCommonDialogListener(new CommonDialog.OnCommonDialogListener() {
                    @Override
                    public void onCommonDialogClick(BaseDialogFragment dialog, boolean isEnter) {
                        if (isEnter) {
                            ImgInfo info = arrayList.get(movePosition);
                            try {
                                File file = new File(info.getUrl());
                                if (file.exists()) {
                                    file.delete();
                                }
                            } catch (Exception e) {

                            }
                            onMenuDel(movePosition, info);
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    }
                })
                .show(getSupportFragmentManager());
    }

    @Override
    public void onBUPMenuCheck() {
        // Toggles the current image. On uncheck, the last matching entry by ImgUtils.equalsImg is
        // removed from checkLists; on check, the image is appended, so the list keeps the order
        // images were checked.
        ImgInfo info = arrayList.get(movePosition);
        info.setChecked(!info.isChecked());
        arrayList.set(movePosition, info);
        if (!info.isChecked()) {
            for (int i = checkLists.size() - 1; i >= 0; i--) {
                if (ImgUtils.equalsImg(checkLists.get(i), info)) {
                    checkLists.remove(i);
                    break;
                }
            }
        } else {
            checkLists.add(info);
        }
        // Shows the title bar so the new count is visible even if the bars were hidden.
        navigationView.setVisibility(View.VISIBLE);
        navigationView.getTvTitle().setTextColor(getResColor(R.color.white));
        navigationView.setTvTitle(checkLists.size() > 0 ? ("已选" + checkLists.size() + "张") : "");
        tvEntrer.setVisibility(checkLists.size() > 0 ? View.VISIBLE : View.GONE);
    }
}
