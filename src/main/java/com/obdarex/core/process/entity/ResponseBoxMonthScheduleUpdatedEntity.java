/*
 * Carries a list of JyBoxSchedule records together with a time value, under a fixed event id set
 * in the constructor.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyBoxSchedule;

import java.util.List;

/**
* @ClassName ResponseBoxMonthScheduleUpdatedEntity.java
* 服务器在有日程更新之后通知终端的回复
 */
public class ResponseBoxMonthScheduleUpdatedEntity extends ResponseEntity{
	
	private List<JyBoxSchedule> mMonthSchedules;

	/**
	 * Stays 0 until setTime is called; the schedule list likewise stays null until set.
	 */
	private long time;
	
	public ResponseBoxMonthScheduleUpdatedEntity(){
		super(32769);
	}

	public List<JyBoxSchedule> getMonthSchedules() {
		return mMonthSchedules;
	}

	public void setMonthSchedules(List<JyBoxSchedule> mMonthSchedules) {
		this.mMonthSchedules = mMonthSchedules;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
}
