package com.dorrivio.jedver.greendao.jedver.db.vo;

/**
 * One mode of an air conditioner's IR code set, listed in IRInfo.modeInfo. Nothing fills or reads
 * a mode's values, so it declares none.
 */
public class AirConditionModeInfo {
}
