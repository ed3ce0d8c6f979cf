/*
 * Serializable state holder pairing an rId with four int settings (POWER, MODE, WSPD, WDRT) and a
 * list of mode temperatures, each readable and writable through accessors.
 */
package com.dorrivio.jedver.greendao.jedver.db.vo;

import com.dorrivio.jedver.utils.model.AirConditionControllerUtil;

import java.io.Serializable;
import java.util.List;

public class AirConditionVo  implements Serializable{
	private static final long serialVersionUID = 1L;
	private long rId;
	private int POWER,MODE,WSPD,WDRT;
	private List<Integer> modeTemperatures;
	/**
	 * Both constructors start from the same defaults: POWER, MODE and WSPD at 0, WDRT at 1, and
	 * the list from AirConditionControllerUtil.getDefaultTemps(); this one leaves rId at 0.
	 */
	public AirConditionVo()
	{
		POWER = 0;
		MODE = 0;
		WSPD = 0;
		WDRT = 1;
		modeTemperatures = AirConditionControllerUtil.getDefaultTemps();
	}
	/**
	 * Uses the same defaults as the no-argument constructor, so keep the two in step if a default
	 * changes.
	 */
	public AirConditionVo(long rId)
	{
		this.rId = rId;
		POWER = 0;
		MODE = 0;
		WSPD = 0;
		WDRT = 1;
		modeTemperatures = AirConditionControllerUtil.getDefaultTemps();
	}
	public int getMODE() {
		return MODE;
	}

	public List<Integer> getModeTemperatures() {
		return modeTemperatures;
	}

	public int getPOWER() {
		return POWER;
	}
	public int getWDRT() {
		return WDRT;
	}
	public int getWSPD() {
		return WSPD;
	}
	public long getrId() {
		return rId;
	}
	public void setMODE(int mODE) {
		MODE = mODE;
	}
	public void setModeTemperatures(List<Integer> modeTemperatures) {
		this.modeTemperatures = modeTemperatures;
	}
	public void setPOWER(int pOWER) {
		POWER = pOWER;
	}
	public void setWDRT(int wDRT) {
		WDRT = wDRT;
	}
	public void setWSPD(int wSPD) {
		WSPD = wSPD;
	}
	public void setrId(long rId) {
		this.rId = rId;
	}

}
