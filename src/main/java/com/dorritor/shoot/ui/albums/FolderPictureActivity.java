/*
 * Shows the images of one folder, named by the "title" extra, in a three-column grid paged 100
 * images at a time, with full-width day rows (styleType 1) between them. arrayList holds the grid
 * rows and changeLists holds the checked images, and CreateTypeDataHelper keeps the two in step
 * after every page load, check toggle or returned preview. changeLists is written to
 * NCheckDaoUtils before the preview opens and before the confirm button proceeds, and it is read
 * back at start-up and after a 1001/1002 result. An event with code 100034 removes an image by id,
 * and the selection survives recreation through the saved instance state.
 */
package com.dorritor.shoot.ui.albums;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.api.data.EventOberserInfo;
import com.frame.library.base.activity.BaseSwipeRecyclerMoreActivity;
import com.frame.library.base.adapter.BaseSpaceItemDecoration;
import com.frame.library.utils.EventUtils;
import com.frame.library.utils.ToastUtils;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.dao.utils.NCheckDaoUtils;
import com.dorritor.shoot.api.dao.utils.NativeDaoUtils;
import com.dorritor.shoot.api.data.ImgInfo;
import com.dorritor.shoot.api.utils.CreateTypeDataHelper;
import com.dorritor.shoot.manager.ThreadPoolManager;
import com.dorritor.shoot.ui.mainac.ListMainNativeAdapter;
import com.dorritor.shoot.utils.UISkipUtils;
import com.dorritor.shoot.widget.titlebar.NavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 文件夹大相册展示
 *
 */
public class FolderPictureActivity extends BaseSwipeRecyclerMoreActivity<ImgInfo> implements ListMainNativeAdapter.OnItemCheckClickListener {

    @BindView(R.id.navigation_view)
    NavigationView navigationView;

    private String title;
    /**
     * Lets the first onRefresh skip updateCheckList, so changeLists as seeded in initView goes
     * unchanged into the first page load.
     */
    private boolean firstStart = true;

    /**
     * The selection across all pages loaded so far; it is what gets stored to NCheckDaoUtils,
     * saved to the Bundle and passed to the helper's merge calls.
     */
    private List<ImgInfo> changeLists = new ArrayList<>();

    private CreateTypeDataHelper dataHelper;


    @Override
    public void onEventOberver(int code, EventOberserInfo eventInfo) {
        super.onEventOberver(code, eventInfo);
        if (code == 100034 && eventInfo != null) {
            int imgId = eventInfo.getInt("id", -1);
            // A missing "id" yields the default -1, and ids of zero or below are ignored, so only
            // a real id removes a row.
            if (imgId > 0) {
                dataHelper.removeItem(arrayList, changeLists, imgId);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 更新所有数据
        updateCheckList();
        // The cast holds because changeLists is only ever cleared and refilled, never reassigned,
        // so it stays the ArrayList created at its declaration. updateCheckList runs first so that
        // the checks currently shown are what gets saved.
        outState.putParcelableArrayList("lists", (ArrayList<? extends Parcelable>) changeLists);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("lists")) {
            changeLists.clear();
            // Clearing and then adding makes the saved selection replace whatever changeLists
            // held, instead of merging with it.
            changeLists.addAll(savedInstanceState.<ImgInfo>getParcelableArrayList("lists"));
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_folder_picture;
    }

    @Override
    public void initView() {
        EventUtils.getInstances().registerEvent(this);
        // title is both the screen title and the folder key for the page query and the preview; if
        // the extra is missing, String.valueOf shows "null".
        title = getIntent().getStringExtra("title");
        navigationView.setTvTitle(String.valueOf(title));
        navigationView.setTvRight("确定");
        navigationView.getIvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dataHelper = new CreateTypeDataHelper();

        // 从大图查看返回
        List<ImgInfo> lists = NCheckDaoUtils.getInstance().getNCheckPicList();
        // Seeds the selection from the stored checked list, e.g. checks left by the big-image
        // preview; an empty or null store leaves changeLists unchanged.
        if (lists != null && lists.size() > 0) {
            logger.test_i("FOlderAlbum ChangeList --> ",  String.valueOf(lists.size()));
            changeLists.clear();
            changeLists.addAll(lists);
        }

        bindRefreshLayout(R.id.refresh_layout);

        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setRecycleChildrenOnDetach(true);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A day row takes all 3 spans and so sits alone on its line, while each image
                // takes one cell; e.g. a day row followed by 4 images lays out as the day row, a
                // line of 3 images, then a line with 1 image.
                if (arrayList.get(position).getStyleType() == 1) {
                    return 3;
                }
                return 1;
            }
        });

        ListMainNativeAdapter adapter = new ListMainNativeAdapter(this, arrayList, dataHelper);
        adapter.setOnItemCheckClickListener(this);
        bindSwipeMoreRecycler(R.id.recycler_view, layoutManager,
                adapter);
        recyclerView.setRecycledViewPool(recycledViewPool);
        // 间距
        recyclerView.addItemDecoration(new BaseSpaceItemDecoration(4, 1));
        startRefresh();

    }

    @Override
    public void onRefresh() {
        if (!firstStart) {
            updateCheckList();
        }
        firstStart = false;
        // A refresh starts at offset 0. loadMore passes the number of images shown (day rows not
        // counted) as the offset, and each page asks for 100 images.
        new AsyncFolderAlbumTask(false).executeOnExecutor(ThreadPoolManager.getInstance().getExecutor(), 0);
    }

    @Override
    public void loadMore() {
        // The offset counts images only; e.g. after one page of 100 images spread over 5 days,
        // arrayList holds 105 rows but the next query starts at 100.
        new AsyncFolderAlbumTask(true).executeOnExecutor(ThreadPoolManager.getInstance().getExecutor(), dataHelper.getRealCount(arrayList));
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
        super.onItemClick(holder, view, position);

        // Day rows do not open the preview.
        if (arrayList.get(position).getStyleType() == 1) {
            return;
        }
        // 跳转大图片预览
        NCheckDaoUtils.getInstance().saveNCheckImgList(changeLists);
        // The selection is stored first so the preview starts from the current checks. The grid
        // position is converted by getRealPosition because arrayList positions include day rows.
        UISkipUtils.startNFolderBigImgAct(this, dataHelper.getRealPosition(arrayList, position), title);
    }

    /**
     * 单项
     * @param position
     * @param imgInfo
     */
    @Override
    public void onItemCheckClick(int position, ImgInfo imgInfo) {
        // The same object is flipped and stored back. Besides this cell, the row at the index
        // returned by changeItemClick is redrawn as well.
        imgInfo.setChecked(!imgInfo.isChecked());
        arrayList.set(position, imgInfo);
        notifyItemChanged(position);
        notifyItemChanged(dataHelper.changeItemClick(arrayList, imgInfo));
        // 更改选中
        updateCheckList();
    }

    /**
     * 全选
     * @param position
     * @param imgInfo
     */
    @Override
    public void onItemCheckAll(int position, ImgInfo imgInfo) {
        // Flips the day row, then switchDateCheck applies its new state to that date's images;
        // because many cells change, the whole grid is redrawn.
        imgInfo.setChecked(!imgInfo.isChecked());
        arrayList.set(position, imgInfo);
        dataHelper.switchDateCheck(arrayList, imgInfo.getDate(), imgInfo.isChecked());
        notifyDataSetChanged();
        updateCheckList();
    }

    @OnClick({R.id.title_right_tv})
    public void onClick(View view) {
        if (view.getId() == R.id.title_right_tv) {

            // 更新所有数据
            updateCheckList();
            // The store is written before the empty check, so an empty selection also replaces the
            // stored list.
            NCheckDaoUtils.getInstance().saveNCheckImgList(changeLists);
            if (changeLists.size() == 0) {
                ToastUtils.show(this, "请选择照片！！");
                return;
            }

            // Reached only with at least one checked image.
            UISkipUtils.startAlbumResult(this);

        }
    }

    /**
     * 简单处理数据
     */
    private void updateCheckList() {
        dataHelper.updateCheckList(arrayList, changeLists);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == 1002) {
            List<ImgInfo> lists = NCheckDaoUtils.getInstance().getNCheckPicList();
            logger.test_i("ManualCloud Big Check : ", String.valueOf(lists.size()));
            changeLists.clear();
            changeLists.addAll(lists);

            // The returned list replaces the selection, and resetCheckAll re-marks the rows in
            // arrayList to match it.
            dataHelper.resetCheckAll(arrayList, changeLists);

            notifyDataSetChanged();
            updateCheckList();
        }
    }

    private class AsyncFolderAlbumTask extends AsyncTask<Integer, Boolean, List<ImgInfo>> {

        private boolean loadMore;

        public AsyncFolderAlbumTask(boolean isLoadMore) {
            this.loadMore = isLoadMore;
        }

        @Override
        protected List<ImgInfo> doInBackground(Integer... integers) {
            List<ImgInfo> imgInfos = new ArrayList<>();
            try {
                // integers[0] is the offset given by onRefresh or loadMore, and 100 is the page
                // size.
                imgInfos.addAll(NativeDaoUtils.getInstance().queryNativeFolderPageList(title, integers[0], 100));
                // The page is merged into arrayList in onPostExecute, on the main thread that the
                // grid reads it from. A failed query returns null and leaves the grid as it is.
                return imgInfos;

            } catch (Exception e) {
                logger.w(e);
            }

            return null;
        }

        @Override
        protected void onPostExecute(List<ImgInfo> imgInfoList) {
            super.onPostExecute(imgInfoList);
            stopRefresh();
            if (imgInfoList != null) {
                // loadMore is passed through so the helper can tell a fresh first page from one to
                // append.
                dataHelper.createTypeDataCheck(arrayList, imgInfoList, changeLists, loadMore);
                dataHelper.resetCheckAll(arrayList, changeLists);
            }
            notifyDataSetChanged();
            cancel(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerEvent call in initView, so events stop reaching this screen once it
        // is destroyed.
        EventUtils.getInstances().unregisterEvent(this);
    }
}
