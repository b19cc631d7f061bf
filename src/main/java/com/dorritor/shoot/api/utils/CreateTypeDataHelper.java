/*
 * Keeps a flat adapter list in which each run of same-date pictures is preceded by a date row
 * (styleType 1). It also keeps checked flags consistent between that list and a separate selection
 * list, matching pictures through ImgUtils.equalsImg. Most changes end in updateDateCheck, which
 * sets each date row's flag from the pictures beneath it.
 */
package com.dorritor.shoot.api.utils;

import com.dorritor.shoot.api.data.ImgInfo;

import java.util.List;
import java.util.Objects;

/**
 * Describe: 按日期分组的列表数据：每天的图片前插入一条 styleType 为 1 的日期条目
 */
public class CreateTypeDataHelper {

    /**
     * 合并一页数据；非加载更多时清空重建，加载更多时接着已显示的最后一天
     */
    public List<ImgInfo> createTypeData(List<ImgInfo> list, List<ImgInfo> page, boolean loadMore) {
        if (!loadMore) {
            list.clear();
        }
        // Continuing from the list's last entry means a page that starts on the same day adds no
        // second date row.
        String lastDate = list.isEmpty() ? null : list.get(list.size() - 1).getDate();
        for (ImgInfo info : page) {
            // The isEmpty test makes sure the first picture gets a date row even when lastDate and
            // its date are both null. Example: dates d1, d1, d2 merged into an empty list give
            // [D1, a, b, D2, c].
            if (list.isEmpty() || !Objects.equals(lastDate, info.getDate())) {
                ImgInfo dateRow = ImgUtils.transImgItem(info);
                dateRow.setStyleType(1);
                list.add(dateRow);
                lastDate = info.getDate();
            }
            list.add(info);
        }
        updateDateCheck(list);
        return list;
    }

    /**
     * 同上，并标记已选中的图片
     */
    public List<ImgInfo> createTypeDataCheck(List<ImgInfo> list, List<ImgInfo> page, List<ImgInfo> checkList, boolean loadMore) {
        // Flags are set before merging so that updateDateCheck in createTypeData sees them.
        for (ImgInfo info : page) {
            info.setChecked(contains(checkList, info));
        }
        return createTypeData(list, page, loadMore);
    }

    /* 按选中列表重置所有选中状态 */
    public void resetCheckAll(List<ImgInfo> list, List<ImgInfo> checkList) {
        for (ImgInfo info : list) {
            if (info.getStyleType() != 1) {
                info.setChecked(contains(checkList, info));
            }
        }
        updateDateCheck(list);
    }

    /* 把列表中的选中状态同步到选中列表 */
    public void updateCheckList(List<ImgInfo> list, List<ImgInfo> checkList) {
        for (ImgInfo info : list) {
            if (info.getStyleType() == 1) continue;
            boolean has = contains(checkList, info);
            if (info.isChecked() && !has) {
                checkList.add(info);
            } else if (!info.isChecked() && has) {
                remove(checkList, info);
            }
        }
    }

    /**
     * 单项选中改变后，返回需刷新的日期条目位置（当天全部选中时该条目选中）
     */
    public int changeItemClick(List<ImgInfo> list, ImgInfo item) {
        updateDateCheck(list);
        int position = list.indexOf(item);
        // Walks back to the nearest date row: in [D, a, b], item b gives 0. An item not in the
        // list gives -1.
        while (position > 0 && list.get(position).getStyleType() != 1) {
            position--;
        }
        return position;
    }

    /* 同一天的图片全选/取消 */
    public void switchDateCheck(List<ImgInfo> list, String date, boolean checked) {
        // Date rows are not touched here, so their flags stay as they were until the next
        // updateDateCheck.
        for (ImgInfo info : list) {
            if (info.getStyleType() != 1 && Objects.equals(date, info.getDate())) {
                info.setChecked(checked);
            }
        }
    }

    /* 从列表和选中列表中移除该图片，空的日期条目一并移除 */
    public void removeItem(List<ImgInfo> list, List<ImgInfo> checkList, int nativeId) {
        for (int i = checkList.size() - 1; i >= 0; i--) {
            if (checkList.get(i).getNativeId() == nativeId) checkList.remove(i);
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            ImgInfo info = list.get(i);
            if (info.getStyleType() != 1 && info.getNativeId() == nativeId) {
                list.remove(i);
            } else if (info.getStyleType() == 1 && (i == list.size() - 1 || list.get(i + 1).getStyleType() == 1)) {
                list.remove(i);
            }
        }
        updateDateCheck(list);
    }

    /* 位置在图片中的序号（去掉日期条目） */
    public int getRealPosition(List<ImgInfo> list, int position) {
        // Counts pictures before position: in [D1, a, b, D2, c], position 4 gives 2.
        int real = 0;
        for (int i = 0; i < position; i++) {
            if (list.get(i).getStyleType() != 1) real++;
        }
        return real;
    }

    /* 图片数量（去掉日期条目） */
    public int getRealCount(List<ImgInfo> list) {
        return getRealPosition(list, list.size());
    }

    /**
     * Each date row gets true only when every picture up to the next date row is checked; a date
     * row with no pictures after it gets true.
     */
    private void updateDateCheck(List<ImgInfo> list) {
        ImgInfo dateRow = null;
        boolean all = true;
        for (ImgInfo info : list) {
            if (info.getStyleType() == 1) {
                if (dateRow != null) dateRow.setChecked(all);
                dateRow = info;
                all = true;
            } else if (!info.isChecked()) {
                all = false;
            }
        }
        if (dateRow != null) dateRow.setChecked(all);
    }

    private boolean contains(List<ImgInfo> checkList, ImgInfo info) {
        for (ImgInfo item : checkList) {
            if (ImgUtils.equalsImg(item, info)) return true;
        }
        return false;
    }

    private void remove(List<ImgInfo> checkList, ImgInfo info) {
        for (int i = checkList.size() - 1; i >= 0; i--) {
            if (ImgUtils.equalsImg(checkList.get(i), info)) checkList.remove(i);
        }
    }
}
