/*
 * Opens a horizontal, snapping pager over the phone's local pictures at the index passed in the
 * intent. It loads them from NativeDaoUtils in pages of up to 200 around that index, and loads
 * more as the user pulls or scrolls. startLoadBefore and startLoadMore hold the absolute query
 * indexes of the loaded window's first item and of the slot just past its end, while movePosition
 * is the arrayList index of the page on screen; every load and delete must keep the three in step.
 * The bottom menu reports delete and check taps back here, the selection lives in checkLists, and
 * the enter button saves it and returns result 1002.
 */
package com.dorritor.shoot.ui.bigimage.backup;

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

public class NativeBigImgActivity extends BaseSwipeRecyclerMoreActivity<ImgInfo> implements NativeBigImgMenuWidget.OnBUPMenuDelListener {
    @BindView(R.id.navigation_view)
    NavigationView navigationView;

    @BindView(R.id.enter_tv)
    TextView tvEntrer;


    @BindView(R.id.btm_bup_menu_layout)
    NativeBigImgMenuWidget bigImgBUPMenuWidget;

    /**
     * Absolute query index of arrayList's first item; it is lowered as earlier pages are
     * prepended.
     */
    private int startLoadBefore;
    /**
     * Absolute query index just past arrayList's last item. A value of 0 means the first page has
     * not arrived yet, which the task uses to tell the first load apart from a pull for earlier
     * pictures.
     */
    private int startLoadMore;
    private int position;
    /**
     * Index in arrayList of the picture on screen, read by the menu, delete and check handlers.
     */
    private int movePosition;

    private int count = 200;
    /**
     * Becomes true once a query starting at index 0 has run; after that, pulls for earlier
     * pictures query nothing.
     */
    private boolean loadBeforNoData = false;
    private CreateTypeDataHelper dataHelper;
    private StartSnapHelper helper;

    /**
     * Selected pictures, loaded from NCheckDaoUtils at start. They are written back only when the
     * enter button is tapped or the last remaining picture is deleted.
     */
    private List<ImgInfo> checkLists = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_big_image_backup;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        position = intent.getIntExtra("id", 0);
        checkLists.clear();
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
        dataHelper =  new CreateTypeDataHelper();
        bindRefreshLayout(R.id.refresh_layout);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bindSwipeMoreRecycler(R.id.recycler_view, manager, new ListCABigPicLookAdapter(this, arrayList));
        helper = new StartSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                // Runs when a fling picks its target page; message 3 then refreshes the menu and
                // title for that page.
                movePosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                logger.i("  ------ movePosition : " + movePosition + " --------------- ");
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
        // The first page starts up to 100 pictures before the requested one, so the user can also
        // swipe back. For id 350 it queries from 250, and the picture sits at index 100 of the
        // list.
        if(position > 100) {
            startLoadBefore = position - 100;
            movePosition = 100;
        } else {
            startLoadBefore = 0;
            movePosition = position;
        }

        tvEntrer.setVisibility(checkLists.size() <= 0 ? View.GONE : View.VISIBLE);
        bigImgBUPMenuWidget.setOnBUPMenuDelListener(this);
        startRefresh();
    }

    @Override
    public void onRefresh() {
        // Each load runs on the shared pool. The flag selects pulling earlier pictures (false) or
        // appending later ones (true).
        new AsyncBUPTask(false).executeOnExecutor(ThreadPoolManager.getInstance().getExecutor());
    }

    @Override
    public void loadMore() {
        new AsyncBUPTask(true).executeOnExecutor(ThreadPoolManager.getInstance().getExecutor());
    }


    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, View itemView, int position) {
        super.onItemClick(viewHolder, itemView, position);
        // Tapping the picture toggles the title bar, and the menu and enter button follow its new
        // visibility. The enter button stays hidden while nothing is selected.
        navigationView.setVisibility(navigationView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        bigImgBUPMenuWidget.setVisibility(navigationView.getVisibility());
        tvEntrer.setVisibility(navigationView.getVisibility());
        if (tvEntrer.getVisibility() == View.VISIBLE && checkLists.size() == 0) {
            tvEntrer.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.enter_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.enter_tv:
                // The selection is persisted only here and on deleting the last picture; the
                // caller then receives result 1002.
                NCheckDaoUtils.getInstance().saveNCheckImgList(checkLists);
                setResult(1002);
                finish();
                break;

        }
    }

    private class AsyncBUPTask  extends AsyncTask<String, Boolean, List<ImgInfo>> {
        boolean loadMore;
        // A copy taken on the main thread, where the selection changes.
        List<ImgInfo> checks = new ArrayList<>(checkLists);

        public AsyncBUPTask(boolean loadMore) {
            this.loadMore = loadMore;
        }

        @Override
        protected List<ImgInfo> doInBackground(String... strings) {
            List<ImgInfo> morePicList = new ArrayList<>();
            try {
                int start = 0;
                int size = count;
                if (!loadMore) {
                    if (startLoadMore == 0) {
                        start = startLoadBefore;
                    } else {
                        // Earlier page: for startLoadBefore 150 this gives a start of -50, so size
                        // shrinks to 150 and start becomes 0, reading exactly the 150 pictures not
                        // yet loaded.
                        start = startLoadBefore - count;
                        if (start < 0) {
                            size = size + start;
                            start = 0;
                        }
                    }

                    if(!loadBeforNoData) {
                        morePicList.addAll(NativeDaoUtils.getInstance().queryNativePicPageList(start, size));
                        // A query from 0 has reached the first picture, so later pulls skip the
                        // database.
                        if(start == 0) {
                            loadBeforNoData = true;
                        }
                    }
                } else {
                    start = startLoadMore;
                    morePicList.addAll(NativeDaoUtils.getInstance().queryNativePicPageList(start, size));
                }
                if(morePicList.size() > 0) {
                    // Marks loaded pictures found in the selection snapshot, matching by native
                    // id, so their check state shows correctly when the page appears.
                    for(int i=0;i<morePicList.size();i++){
                        ImgInfo imgInfo = morePicList.get(i);
                        for(ImgInfo info : checks) {
                            if(imgInfo.getNativeId() == info.getNativeId()) {
                                imgInfo.setChecked(true);
                                morePicList.set(i, imgInfo);
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // On failure, whatever was gathered so far, possibly nothing, is still returned
                // and merged.
                logger.w(e);
            }
            return morePicList;
        }

        @Override
        protected void onPostExecute(List<ImgInfo> morePicList) {
            super.onPostExecute(morePicList);
            // The refresh indicator stops whatever the outcome, including an empty result.
            stopRefresh();
            if(!loadMore) {
                if(startLoadMore == 0) {
                    arrayList.addAll(0, morePicList);
                    // First page: for startLoadBefore 250 and 200 rows returned, the next append
                    // starts at 450. movePosition was already set in initView.
                    startLoadMore =  startLoadBefore + arrayList.size();
                    updatePosition();
                } else {
                    // Pulled page: the window's start moves back by the number of rows received,
                    // clamped at 0.
                    startLoadBefore = startLoadBefore - morePicList.size();
                    if (startLoadBefore < 0) startLoadBefore = 0;

                    arrayList.addAll(0, morePicList);
                    // Prepending shifts every index, so adding the count keeps the same picture
                    // shown. For example, 100 rows prepended before index 40 gives 140.
                    movePosition = movePosition + morePicList.size();
                }
            } else {
                startLoadMore = startLoadMore + morePicList.size();
                arrayList.addAll(morePicList);
            }
            notifyDataSetChanged();
            // Re-scrolling after each reload keeps the same picture on screen, and message 1
            // centres it with the snap helper 800 ms later.
            recyclerView.scrollToPosition(movePosition);
            handler.sendEmptyMessageDelayed(1, 800);
            logger.test_i("PostExecute : ", "size == " + arrayList.size() + " query : " + morePicList.size());

        }
    }

    private void updatePosition() {
        // Ignores positions outside the list, such as after an empty first load.
        if(movePosition < arrayList.size() && movePosition >= 0) {
            ImgInfo info = arrayList.get(movePosition);
            bigImgBUPMenuWidget.updateData(movePosition, info);
            navigationView.getTvTitle().setTextColor(getResColor(R.color.white));
            // The title shows the selected count and is blank when nothing is selected.
            navigationView.setTvTitle(checkLists.size() > 0 ? "已选" + checkLists.size() + "张" : "");
            if (navigationView.getVisibility() == View.VISIBLE) {
                tvEntrer.setVisibility(checkLists.size() > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Runs on the main thread. Message 1 centres the current page, and message 3 refreshes the
     * menu and title for movePosition.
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

    /**
     * Removes the picture at deletePosition from the list, the database and storage, and announces
     * the removed native id with event 100034. If it is the only picture left, the list is not
     * touched, the selection is saved and the screen closes.
     */
    public void onMenuDel(int deletePosition, ImgInfo info) {
        logger.test_i("onMenuDel start : ", String.valueOf(arrayList.size()));
        int removePosition = deletePosition;
        // Deleting the last item moves the current position back by one
        if(deletePosition == arrayList.size() - 1) {
            deletePosition = arrayList.size() - 2;
        }
        // deletePosition is -1 only when the list held a single picture. For a list of 5, deleting
        // index 4 shows index 3 afterwards.
        if(deletePosition > -1) {
            arrayList.remove(removePosition);
            // The later pictures move down one index, and so does the next page's start.
            startLoadMore--;
            notifyDataSetChanged();
            movePosition = deletePosition;
            updatePosition();
            updateCheckFlag(info.getNativeId());
            EventOberserInfo oberserInfo = new EventOberserInfo();
            oberserInfo.put("id", info.getNativeId());
            EventUtils.getInstances().sendEvent(100034, oberserInfo);
            NativeDaoUtils.getInstance().delNativeItem(info.getNativeId());
            // The file removed here is the one at getName, and updateMedia is then given that same
            // path.
            File file = new File(info.getName());
            if (file.exists()) {
                file.delete();
            }
            PictureUtils.updateMedia(this, info.getName());
            logger.test_i("onMenuDel end : ", String.valueOf(arrayList.size()));
        } else {
            NativeDaoUtils.getInstance().delNativeItem(info.getNativeId());
            updateCheckFlag(info.getNativeId());
            EventOberserInfo oberserInfo = new EventOberserInfo();
            oberserInfo.put("id", info.getNativeId());
            EventUtils.getInstances().sendEvent(100034, oberserInfo);
            NCheckDaoUtils.getInstance().saveNCheckImgList(checkLists);
            File file = new File(info.getName());
            if (file.exists()) {
                file.delete();
            }
            PictureUtils.updateMedia(this, info.getName());
            logger.test_i("onMenuDel end : ", String.valueOf(arrayList.size()));
            // With no picture left to show, the screen closes without setting a result code.
            finish();
        }
    }

    @Override
    public void onBUPMenuDel() {
        // Asks for confirmation before deleting the picture on screen; cancelling only closes the
        // dialog.
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle("确定从手机删除？")
                .setEnterTxt("确定")
                .setOnCommonDialogListener(new CommonDialog.OnCommonDialogListener() {
                    @Override
                    public void onCommonDialogClick(BaseDialogFragment fragment, boolean isEnter) {
                        if (isEnter) {
                            ImgInfo info = arrayList.get(movePosition);
                            try {
                                // Any failure deleting the getUrl file is ignored, so onMenuDel
                                // still runs.
                                File file = new File(info.getUrl());
                                if (file.exists()) {
                                    file.delete();
                                }
                            } catch (Exception e) {
                            }
                            onMenuDel(movePosition, info);
                            fragment.dismiss();
                        } else {
                            fragment.dismiss();
                        }
                    }
                }).show(getSupportFragmentManager());
    }

    @Override
    public void onBUPMenuCheck() {
        // Toggles the selection for the picture on screen. Unchecking removes the first match that
        // ImgUtils.equalsImg finds, scanning checkLists from the end; checking appends the
        // picture.
        ImgInfo info = arrayList.get(movePosition);
        info.setChecked(!info.isChecked());
        arrayList.set(movePosition, info);
        if (!info.isChecked()) {
            for (int i = checkLists.size() - 1; i >= 0; i--) {
                ImgInfo imgInfo = checkLists.get(i);
                if (ImgUtils.equalsImg(imgInfo, info)) {
                    checkLists.remove(i);
                    break;
                }
            }
        } else {
            checkLists.add(info);
        }
        // The title bar is forced visible so the new count is seen even if the chrome was hidden.
        navigationView.setVisibility(View.VISIBLE);
        navigationView.getTvTitle().setTextColor(getResColor(R.color.white));
        navigationView.setTvTitle(checkLists.size() > 0 ? "已选" + checkLists.size() + "张" : "");
        tvEntrer.setVisibility(checkLists.size() <= 0 ? View.GONE : View.VISIBLE);

    }

    private void updateCheckFlag(int nativeId) {
        // Passes the deleted id and both lists to dataHelper, then updates the title and enter
        // button from the resulting checkLists size.
        dataHelper.removeItem(arrayList, checkLists, nativeId);

        navigationView.setVisibility(View.VISIBLE);
        navigationView.getTvTitle().setTextColor(getResColor(R.color.white));
        navigationView.setTvTitle(checkLists.size() > 0 ? "已选" + checkLists.size() + "张" : "");
        tvEntrer.setVisibility(checkLists.size() <= 0 ? View.GONE : View.VISIBLE);
    }
}
