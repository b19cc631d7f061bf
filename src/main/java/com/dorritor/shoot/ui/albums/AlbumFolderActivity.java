/*
 * Shows the device's photo folders in a pull-to-refresh list. A refresh runs a background task on
 * the shared thread-pool executor that reads the folder list from FolderDaoUtils. On the main
 * thread, the task then replaces the contents of the inherited arrayList and redraws the rows.
 * Tapping a row opens that folder's picture screen. A result with request 1001 and result 1002 is
 * forwarded to the album result screen. onDestroy empties arrayList and then sets it to null.
 */
package com.dorritor.shoot.ui.albums;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.frame.library.base.activity.BaseSwipeRecyclerActivity;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.dao.data.FolderInfo;
import com.dorritor.shoot.api.dao.utils.FolderDaoUtils;
import com.dorritor.shoot.manager.ThreadPoolManager;
import com.dorritor.shoot.ui.albums.adapters.ListAlbumFolderAdapter;
import com.dorritor.shoot.utils.UISkipUtils;
import com.dorritor.shoot.widget.titlebar.NavigationView;

import java.util.ArrayList;
import java.util.List;

public class AlbumFolderActivity extends BaseSwipeRecyclerActivity<FolderInfo> {

    @BindView(R.id.navigation_view)
    NavigationView navigationView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_album_folder;
    }

    @Override
    public void initView() {
        navigationView.setTvTitle("全部相册");

        bindRefreshLayout(R.id.refresh_layout);
        // arrayList is handed to the adapter here, and onPostExecute refills this same list in
        // place rather than assigning a new one.
        bindSwipeRecycler(R.id.recycler_view, new ListAlbumFolderAdapter(this, arrayList));
        startRefresh();
    }

    @Override
    public void onRefresh() {
        // An AsyncTask instance can execute only once, so each refresh builds a new task, which
        // runs on the app's shared executor.
        new AsyncAlbumFolderTask().executeOnExecutor(ThreadPoolManager.getInstance().getExecutor());
    }

    // 开启大相册
    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
        super.onItemClick(holder, view, position);
        UISkipUtils.startFolderPictureAct(this, arrayList.get(position).getFolder());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request/result pair is acted on; any other result just reaches the superclass.
        if (requestCode == 1001 && resultCode == 1002) {
            UISkipUtils.startAlbumResult(this);
        }
    }

    // 异步
    private class AsyncAlbumFolderTask extends AsyncTask<String, Boolean, List<FolderInfo>> {

        @Override
        protected List<FolderInfo> doInBackground(String... strings) {
            try {
                List<FolderInfo> lists = new ArrayList<>();
                // If getFolderList throws, or returns null so that addAll throws, the exception is
                // logged and an empty list is returned, so onPostExecute never gets null and
                // simply empties the list.
                lists.addAll(FolderDaoUtils.getInstance().getFolderList());

                return lists;
            } catch (Exception e) {
                logger.w(e);
                return new ArrayList<>();
            }
        }

        @Override
        protected void onPostExecute(List<FolderInfo> folderInfos) {
            super.onPostExecute(folderInfos);
            // The screen may have closed meanwhile; onDestroy has then dropped the list.
            if (isDestroyed()) return;
            stopRefresh();
            // Clearing before addAll makes each refresh a replacement, so folders are not listed
            // twice.
            arrayList.clear();
            arrayList.addAll(folderInfos);
            notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        arrayList.clear();
        arrayList = null;
    }
}
