package oms.mmc.fortunetelling.baselibrary.bean;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The DaDe event (活动) of the activity reminder: the days ("yyyyMMdd") on which
 * AcitvityRemindReceiver may remind of it. They are the event days its own checks name (the
 * 9th/10th May event and the 24th-26th November one).
 */
public class HuoDongDaDe {

    public static final List<String> HUODONGTIME = Collections.unmodifiableList(Arrays.asList(
            "20150509", "20150510", "20151124", "20151125", "20151126"));
}
