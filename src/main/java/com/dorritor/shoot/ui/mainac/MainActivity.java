/*
 * Runs the home screen: a three-column grid of local pictures grouped by day, the menu entries, a
 * photo scan gated by the read permission, and a version check. AsyncNativeTask reads pages on a
 * pool thread, and dataHelper merges them into the shared arrayList. dataHelper also maps grid
 * positions to picture indexes and removes deleted pictures. The scan-finished event triggers a
 * refresh. A picture tap opens the big-image screen at that index, and a confirmed choice there
 * leads to the album result screen.
 */
package com.dorritor.shoot.ui.mainac;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.frame.library.api.data.EventOberserInfo;
import com.frame.library.base.activity.BaseSwipeRecyclerMoreActivity;
import com.frame.library.base.adapter.BaseSpaceItemDecoration;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.callback.upload.OnVersionCheckListener;
import com.dorritor.shoot.api.dao.utils.NativeDaoUtils;
import com.dorritor.shoot.api.data.ImgInfo;
import com.dorritor.shoot.api.data.upload.VersionCheckInfo;
import com.dorritor.shoot.api.https.upload.VersionCheckRequest;
import com.dorritor.shoot.api.utils.CreateTypeDataHelper;
import com.dorritor.shoot.api.utils.loader.PictureLoaderUtils;
import com.dorritor.shoot.manager.ThreadPoolManager;
import com.dorritor.shoot.ui.albums.AlbumFolderActivity;
import com.dorritor.shoot.ui.bigimage.backup.NativeBigImgActivity;
import com.dorritor.shoot.ui.create.ShootListActivity;
import com.dorritor.shoot.ui.login.BindWxActivity;
import com.dorritor.shoot.ui.mine.receipt.OverReceiptActivity;
import com.dorritor.shoot.ui.mine.safety.SafetySetActivity;
import com.dorritor.shoot.ui.mine.upload.UpdatePromptDialog;
import com.dorritor.shoot.utils.UISkipUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 首页，按天展示本地照片，各功能入口，扫描照片与版本检查
 */
public class MainActivity extends BaseSwipeRecyclerMoreActivity<ImgInfo> implements OnVersionCheckListener {

    /**
     * One helper used by the page loader, the position mapping and the delete handler; it is
     * created in initView, so none of them may run before that.
     */
    private CreateTypeDataHelper dataHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean bindEventOberver() {
        return true;
    }

    @Override
    public void initView() {
        dataHelper = new CreateTypeDataHelper();
        bindRefreshLayout(R.id.refresh_layout);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        // 日期行占满一行
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Date rows span all three columns and pictures take one; for example, a day with
                // 4 pictures gives one full-width date row, then a row of 3 and a row of 1.
                return arrayList.get(position).getStyleType() == 1 ? 3 : 1;
            }
        });
        bindSwipeMoreRecycler(R.id.recycler_view, manager, new ListMainNativeAdapter(this, arrayList, dataHelper));
        recyclerView.addItemDecoration(new BaseSpaceItemDecoration(4, 1));
        // Refreshing here shows whatever onRefresh loads before the scan below has run; the scan's
        // completion event refreshes again.
        startRefresh();

        // 扫描照片，完成后发出 100011
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            PictureLoaderUtils.getInstance().initLoader(this);
        } else {
            // If the permission is not yet granted, the scan starts later from
            // onRequestPermissionsResult under the same request code 10002.
            requestPermissions(new String[]{permission}, 10002);
        }

        VersionCheckRequest request = new VersionCheckRequest();
        request.setOnResponseListener(this);
        request.executePost();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The length check covers a cancelled request, which delivers an empty result array; a
        // refusal leaves the scan unstarted.
        if (requestCode == 10002 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            PictureLoaderUtils.getInstance().initLoader(this);
        }
    }

    @Override
    public void onEventOberver(int code, EventOberserInfo info) {
        super.onEventOberver(code, info);
        // 扫描完成时重新加载; 照片被删除时去掉该行 (事件在删除表中行之前发出, 不能重查)
        if (code == 100011) {
            startRefresh();
        } else if (code == 100034) {
            // An empty list is passed as the second argument to removeItem, and the id defaults to
            // -1 when the event carries none.
            dataHelper.removeItem(arrayList, new ArrayList<ImgInfo>(), info.getInt("id", -1));
            notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // Starts at 0 with loadMore false, and createTypeData receives both along with the page.
        new AsyncNativeTask(false).executeOnExecutor(ThreadPoolManager.getInstance().getExecutor(), 0);
    }

    @Override
    public void loadMore() {
        // arrayList mixes date rows with pictures, so the next start comes from
        // dataHelper.getRealCount instead of arrayList.size().
        new AsyncNativeTask(true).executeOnExecutor(ThreadPoolManager.getInstance().getExecutor(), dataHelper.getRealCount(arrayList));
    }

    @Override
    public void requestVersionCheck(final VersionCheckInfo info) {
        // A null info shows no dialog; the update URL is opened with ACTION_VIEW only when the
        // dialog reports update as true.
        if (info == null) return;
        new UpdatePromptDialog()
                .setVersionCheckInfo(info)
                .setOnUpdateCheckListener(new UpdatePromptDialog.OnUpdateCheckListener() {
                    @Override
                    public void onUpdateCheck(boolean update) {
                        if (update) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getUrl())));
                        }
                    }
                })
                .show(getSupportFragmentManager());
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
        super.onItemClick(holder, view, position);
        // Date rows ignore taps. Picture positions go through getRealPosition because the grid
        // position counts date rows, while the big-image "id" is an index among pictures.
        if (arrayList.get(position).getStyleType() == 1) return;
        startBigImg(dataHelper.getRealPosition(arrayList, position));
    }

    /* 全部照片大图，"id" 为在全部照片中的序号 */
    private void startBigImg(int index) {
        Intent intent = new Intent(this, NativeBigImgActivity.class);
        intent.putExtra("id", index);
        // Request code 1001 is matched in onActivityResult together with result code 1002.
        startActivityForResult(intent, 1001);
    }

    @OnClick({R.id.albums_tv, R.id.all_pictures_tv, R.id.shoots_tv, R.id.receipt_tv, R.id.safety_tv, R.id.bind_wx_tv})
    public void onClick(View view) {
        Class<?> screen;
        switch (view.getId()) {
            case R.id.all_pictures_tv:
                // All pictures opens the same big-image screen at the first picture and returns
                // early, skipping the startActivity below.
                startBigImg(0);
                return;
            case R.id.albums_tv:
                screen = AlbumFolderActivity.class;
                break;
            case R.id.shoots_tv:
                screen = ShootListActivity.class;
                break;
            case R.id.receipt_tv:
                screen = OverReceiptActivity.class;
                break;
            case R.id.safety_tv:
                screen = SafetySetActivity.class;
                break;
            // bind_wx_tv is the only id left, so it is handled as the default; any id added to
            // @OnClick without its own case would also open BindWxActivity.
            default:
                screen = BindWxActivity.class;
                break;
        }
        startActivity(new Intent(this, screen));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 大图中确认了选择
        if (requestCode == 1001 && resultCode == 1002) {
            UISkipUtils.startAlbumResult(this);
        }
    }

    private class AsyncNativeTask extends AsyncTask<Integer, Boolean, List<ImgInfo>> {

        private boolean loadMore;

        public AsyncNativeTask(boolean loadMore) {
            this.loadMore = loadMore;
        }

        @Override
        protected List<ImgInfo> doInBackground(Integer... params) {
            // Runs on the shared pool thread; params[0] is the start value given to
            // executeOnExecutor, and 200 is the fixed second argument.
            return NativeDaoUtils.getInstance().queryNativePicPageList(params[0], 200);
        }

        @Override
        protected void onPostExecute(List<ImgInfo> list) {
            super.onPostExecute(list);
            // Runs on the main thread, where the grid reads arrayList, so the merge and the notify
            // happen here rather than in doInBackground; stopRefresh comes first so the refresh
            // indicator stops whatever the page holds.
            stopRefresh();
            dataHelper.createTypeData(arrayList, list, loadMore);
            notifyDataSetChanged();
        }
    }
}
