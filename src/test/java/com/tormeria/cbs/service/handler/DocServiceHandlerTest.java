/*
 * Checks how computeScheduleStatus combines its two flags, null included, into one status
 * constant.
 */
package com.tormeria.cbs.service.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.tormeria.cbs.constant.Constants;

import org.junit.jupiter.api.Test;

class DocServiceHandlerTest {

    @Test
    void computeScheduleStatusCombinesTheTwoModes() {
        DocServiceHandler handler = new CommonServiceHandler();
        assertEquals(Constants.ANY_TIME_ORDER, handler.computeScheduleStatus(0, 1));
        assertEquals(Constants.IS_SCHEDULE, handler.computeScheduleStatus(1, null));
        assertEquals(Constants.ANY_TIME_ORDER_AND_SCHEDULE, handler.computeScheduleStatus(1, 1));
        // A null first flag with a zero second flag gives 0, which is neither mode.
        assertEquals(0, handler.computeScheduleStatus(null, 0));
    }
}
