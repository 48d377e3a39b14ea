package com.prinorio.cooperate.entry.freshorder;

import java.io.Serializable;

/**
 * Class: TodayFresh
 * Description:今日到店保鲜（仅作为列表元素类型）
 */
public class TodayFresh implements Serializable {
}
