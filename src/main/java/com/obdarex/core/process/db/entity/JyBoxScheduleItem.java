/*
 * Holds one occurrence of a mailbox schedule: its ids, title, start and end times, and the
 * happenTime it falls on. A static comparator orders occurrences by happenTime.
 */
package com.obdarex.core.process.db.entity;

import java.util.Comparator;

/**
 * Description:信箱日程item
 */
public class JyBoxScheduleItem {
    private long newsId;	
    private long gid;
    private long uid;
    private String titile;
    private long startTime;
    private long happenTime;
    private long endTime;
    
    public JyBoxScheduleItem(){
    	
    }
    
    
    public long getNewsId() {
		return newsId;
	}

	public void setNewsId(long newsId) {
		this.newsId = newsId;
	}

	
	
	public long getGid() {
		return gid;
	}

	public void setGid(long gid) {
		this.gid = gid;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public String getTitile() {
		return titile;
	}

	public void setTitile(String titile) {
		this.titile = titile;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getHappenTime() {
		return happenTime;
	}

	public void setHappenTime(long happenTime) {
		this.happenTime = happenTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	/**
	 * happenTime升序排列比较器
	 */
	public static Comparator<JyBoxScheduleItem> TimeAscComparator = new Comparator<JyBoxScheduleItem>() {
		@Override
		public int compare(JyBoxScheduleItem lhs,
				JyBoxScheduleItem rhs) {
			// Example: happenTime 500 against 200 gives sub 300 and result 1, so the earlier item
			// sorts first. Equal times give 0.
			long sub = lhs.getHappenTime() - rhs.getHappenTime();
			int result = sub > 0 ? 1 : (sub < 0 ? -1 : 0);
			return result;
		}
	};
    
}
