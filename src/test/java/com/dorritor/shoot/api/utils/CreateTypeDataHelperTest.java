/*
 * Checks how CreateTypeDataHelper builds a day-grouped picture list with a date row before each
 * day, how ticks spread between pictures and date rows, and how removal drops days that become
 * empty.
 */
package com.dorritor.shoot.api.utils;

import com.dorritor.shoot.api.data.ImgInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CreateTypeDataHelperTest {

    static ImgInfo img(int id, int day) {
        ImgInfo info = new ImgInfo();
        info.setNative(true);
        info.setNativeId(id);
        // Each day step moves the timestamp back 86400 seconds, so different day values land on
        // different dates.
        info.setImagetime(1500033600L - day * 86400L);
        return info;
    }

    /* 每行：日期行写 D，图片写编号，选中加 * */
    static String rows(List<ImgInfo> list) {
        StringBuilder sb = new StringBuilder();
        for (ImgInfo i : list) {
            sb.append(i.getStyleType() == 1 ? "D" : String.valueOf(i.getNativeId())).append(i.isChecked() ? "* " : " ");
        }
        return sb.toString().trim();
    }

    @Test
    public void dayRowsTicksPositionsAndRemoval() {
        CreateTypeDataHelper h = new CreateTypeDataHelper();
        List<ImgInfo> list = new ArrayList<>();
        ImgInfo a1 = img(1, 0), a2 = img(2, 0), b3 = img(3, 1), b4 = img(4, 1);
        h.createTypeData(list, Arrays.asList(a1, a2, b3), false);
        // With true the list is appended to: b4 joins b3's existing day without a second date row,
        // while the new day gets its own.
        h.createTypeData(list, Arrays.asList(b4, img(5, 2)), true);
        assertEquals("D 1 2 D 3 4 D 5", rows(list));
        assertEquals(b4.getDate(), list.get(3).getDate());
        // List position 5 holds picture 4, the fourth picture, so its picture-only index is 3;
        // date rows are not counted.
        assertEquals(3, h.getRealPosition(list, 5));
        assertEquals(5, h.getRealCount(list));

        a1.setChecked(true);
        assertEquals(0, h.changeItemClick(list, a1));
        a2.setChecked(true);
        assertEquals(0, h.changeItemClick(list, a2));
        b4.setChecked(true);
        // Each call returns the date row's position; that row is ticked only once every picture of
        // its day is, so day 1 stays unticked while 3 is unchecked.
        assertEquals(3, h.changeItemClick(list, b4));
        assertEquals("D* 1* 2* D 3 4* D 5", rows(list));
        h.switchDateCheck(list, b3.getDate(), true);
        assertEquals("D* 1* 2* D 3* 4* D 5", rows(list));

        List<ImgInfo> checked = new ArrayList<>();
        h.updateCheckList(list, checked);
        assertEquals(4, checked.size());
        // The third argument matches a picture's native id, not a list position; removing 5
        // empties its day, so that date row goes too.
        h.removeItem(list, checked, 5);
        h.removeItem(list, checked, 3);
        assertEquals("D* 1* 2* D* 4*", rows(list));
        assertEquals(3, checked.size());
        h.removeItem(list, checked, 4);
        assertEquals("D* 1* 2*", rows(list));
        assertEquals(2, checked.size());

        // With false the list is rebuilt from scratch.
        h.createTypeData(list, Arrays.asList(img(6, 0)), false);
        assertEquals("D 6", rows(list));
    }
}
