// The seat grid SeatArrangeActivity draws: six columns whose seat ids cover 1-119 except the bottom seats 69-71.
package com.velvara.meeting.utils;

import static org.junit.Assert.assertEquals;

import com.velvara.meeting.bean.SeatStatusBean;

import org.junit.Test;

import java.util.List;
import java.util.TreeSet;

public class MeetingHomeSeatArrangeDataTest {
    @Test
    public void columnsAreNamedCountedAndNumberedWithoutGapsOrRepeats() {
        // initData returns the columns in drawing order, each list running from the top seat down.
        List<? extends List<SeatStatusBean>> grid = SeatArrangeData.INSTANCE.initData();
        StringBuilder columns = new StringBuilder();
        TreeSet<Integer> ids = new TreeSet<>();
        for (List<SeatStatusBean> column : grid) {
            // Each column is summarized as the first seat's name and the column size, for example
            // E24/24.
            columns.append(column.get(0).getnSitName()).append('/').append(column.size()).append(' ');
            for (SeatStatusBean seat : column) {
                ids.add(seat.getnSitId());
                // Every seat starts with status 1.
                assertEquals(1, seat.getStatus());
            }
        }
        assertEquals("E24/24 C17/17 A17/17 B17/17 D17/17 F24/24 ", columns.toString()); // top seat first
        // 119 ids minus the three bottom seats 69, 70 and 71 leave 116 distinct ids, and the
        // TreeSet would also drop any repeated id.
        assertEquals(116, ids.size());
        assertEquals(1, (int) ids.first());
        assertEquals(119, (int) ids.last());
        // subSet(69, 72) is half-open, so it covers exactly 69 to 71.
        assertEquals(0, ids.subSet(69, 72).size());
        assertEquals(1, grid.get(2).get(16).getnSitId()); // A01
        assertEquals(72, grid.get(0).get(23).getnSitId()); // E01
    }
}
