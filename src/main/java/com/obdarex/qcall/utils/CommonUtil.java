/*
 * Turns database rows into CallLogBean lists and reshapes call logs. Entries are grouped by voipId
 * and calendar day into one bean carrying the group's count and a time, lists are merged, and
 * lists are sorted by time with the newest first. Times are strings in year-month-day
 * hour:minute:second form that each method parses itself. handleList and handleList1 overwrite
 * number and time on the beans they are given and return a new list holding some of those same
 * objects.
 */
package com.obdarex.qcall.utils;

import android.annotation.SuppressLint;
import android.util.Log;

import com.obdarex.qcall.bean.CallLogBean;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommonUtil {

	//精简部分字段
	public static List<CallLogBean> getData(List<Map<String, Object>> list1) {
		// Each row map yields one new bean; only the twelve keys tested below are copied and any
		// other key is ignored, so an empty input gives an empty list.
		Log.d("wang", "sql查："+"共"+list1.size()+"个对象="+list1.toString());
		CallLogBean callLog = null;
		List<CallLogBean> callLogs1 = new ArrayList<>();
		for (Map<String, Object> m: list1) {
			Set<String> keys = m.keySet();
			callLog = new CallLogBean();

			for (String key : keys) {
				if ("voipId".equals(key)) {
					// Concatenating with an empty string turns a null value into the text "null"
					// rather than null.
					callLog.setVoipId(m.get(key)+"");
				} else if ("nickname".equals(key)) {
					callLog.setNickname(m.get(key)+"");
				} else if ("mobile".equals(key)) {
					callLog.setMobile(m.get(key)+"");
				} else if ("avatar".equals(key)) {
					callLog.setAvatar(m.get(key)+"");
				} else if ("type".equals(key)) {
					callLog.setType(m.get(key)+"");
				} else if ("isAdd".equals(key)) {
					callLog.setIsAdd(m.get(key)+"");
				} else if ("callType".equals(key)) {
					callLog.setCallType(m.get(key)+"");
				} else if ("ifConnect".equals(key)) {
					callLog.setIfConnect(m.get(key)+"");
				} else if ("channelId".equals(key)) {
					callLog.setChannelId(m.get(key)+"");
				} else if ("id".equals(key)) {
					callLog.setId(m.get(key)+"");
				} else if ("time".equals(key)) {
					callLog.setTime(m.get(key)+"");
				} else if ("number".equals(key)) {
					callLog.setNumber(m.get(key)+"");
				}
			}
			callLogs1.add(callLog);
			callLog = null;
		}
		return callLogs1;
	}

	/**
	 * 精简重复数据
	 */
	public static List<CallLogBean> handleList(List<CallLogBean> list1) throws ParseException {
		// map1 holds the count and map2 the chosen time for each key made of voipId, an underscore
		// and the date only; a ParseException from any unparseable time escapes. For example,
		// three beans for voipId A on one day and one on another day give two result beans, with
		// number 3 and number 1.
		Map<String, Integer> map1 = new HashMap<String, Integer>();
		Map<String, Object> map2 = new HashMap<String, Object>();
		DateFormat dateFormat1 =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		DateFormat dateFormat2 =new SimpleDateFormat("yyyy-MM-dd");
		int m=1;
		Date date1;

		List list2=new ArrayList();
		int k;
		for(int i=0;i < list1.size();i++) {
			m = 1; //计数器
			k=1;
			String value=list1.get(i).getTime();
			date1 = dateFormat1.parse(value);
			Date dat=dateFormat2.parse(value);
			String groupKey = list1.get(i).getVoipId() + "_" + dateFormat2.format(dat);

			for (int j = i + 1; j < list1.size(); j++)
			{
				// value moves to any same-group time later than bean i's own; date1 is never
				// updated, so the last such match in the list wins.
				if (list1.get(i).getVoipId().equals(list1.get(j).getVoipId())&&(dat.compareTo(dateFormat2.parse(list1.get(j).getTime())))==0)
				{
					// 时间为降序，如果下个对大于当前，更新当前元素时间
					if (date1.before(dateFormat1.parse(list1.get(j).getTime())))
					{
						value = list1.get(j).getTime();
					}
					k++;//计数
				}
				else if (list1.get(i).getVoipId().equals(list1.get(j).getVoipId())&&(dat.compareTo(dateFormat2.parse(list1.get(j).getTime())))!=0)
				{


					//单独列表元素个数
					list1.get(i).setNumber("1");
					// 对CallLog 单独元素插入list2中
					m+=1;
					// m reaches the list size only when bean i is first and every other bean has
					// the same voipId on another day; that bean is then added here with number 1.
					if(m==list1.size()){
						list2.add(list1.get(i));
					}



				}
				else if(list1.size()==1){
					list1.get(i).setNumber("1");
					list2.add(list1.get(i));
				}
			}

			// The first bean of a group in list order sees every later member, so its k is the
			// whole group's count; later members find the key present and change nothing.
			if (!map1.containsKey(groupKey))
			{
				map1.put(groupKey, k);
				map2.put(groupKey, value);


			}else
			if (map2.containsKey(groupKey)&&(dateFormat2.parse(map2.get(groupKey)+"").compareTo(dateFormat2.parse(value))!=0))
			{
				map1.put(groupKey, k);
				map2.put(groupKey, value);
			}



		}
		Set<Map.Entry<String, Integer>> entrySet = map1.entrySet();
		Iterator<Map.Entry<String, Integer>> iterator = entrySet.iterator();
		String value2;

		// For each voipId and day, the first matching bean in list1 receives the group's count and time
		// and is added to the result.
		while (iterator.hasNext())
		{
			// The for loop consumes every map1 entry, so the outer while ends after one pass, and
			// beans are appended in HashMap iteration order.
			for (int i=0;i<map1.size();i++)
			{
				Map.Entry<String, Integer> entry = iterator.next();
				for (int j = 0; j < list1.size(); j++)
				{
					if (entry.getKey().equals(list1.get(j).getVoipId() + "_" + dateFormat2.format(dateFormat2.parse(list1.get(j).getTime()))))
					{
						value2=map2.get(entry.getKey())+"";
						//map Value为 Key相同的值进行累加
						list1.get(j).setNumber(String.valueOf(entry.getValue()));
						//Map Value 转换为 list元素设置值
						list1.get(j).setTime(value2);
						//list1 添加list2元素
						if (!list2.contains(list1.get(j))) {
							list2.add(list1.get(j));
						}
						break;
					}
				}
			}
		}
		return list2;
	}


	/**
	 * 精简重复数据
	 */
	public static List<CallLogBean> handleList1(List<CallLogBean> list1) {
		// Keeps the first bean in list order for each voipId and day, with number set to the size
		// of the group counted from that bean onward, which for the first bean is the whole group.
		// The bean keeps its own time, because both branches below assign it. Beans with a null or
		// empty time are dropped. For example, A at 10:00 and A at 09:00 on one day plus B once
		// give A with number 2 and B with number 1, in input order.
		SimpleDateFormat  simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
		List<CallLogBean> list2 = new ArrayList<CallLogBean>();
		Map<String, String> distinctVoipMap = new HashMap<>();//记录voip+time日期是否重复

		if (list1.size() > 0) {
			for (int i = 0; i < list1.size(); i++) {
				CallLogBean callLog = list1.get(i);
				String time = callLog.getTime();
				if (time != null && !"".equals(time)) {
					int index = 1;
					boolean isRepeat = false;//是否重复
					String distinctTime = time;
					for (int j = i + 1; j < list1.size(); j++) {
						CallLogBean tmpCallLog = list1.get(j);
						String tmpTime = tmpCallLog.getTime();
						if (tmpTime != null && !"".equals(tmpTime)) {
							// The first 11 characters are the date plus the following space, so
							// only the day is compared; a shorter time makes substring throw.
							String time0 = time.substring(0, 11) + " 00:00:00";
							String time1 = tmpTime.substring(0, 11) + " 00:00:00";
							try {
								if(callLog.getVoipId().equals(tmpCallLog.getVoipId()) && time0.equals(time1)) {
									index++;
									Date date0 = simpleDateFormat.parse(time);
									Date date1 = simpleDateFormat.parse(tmpTime);
									if (date0.after(date1)) { // 如果date0 date1 之后
										distinctTime = time;
									} else if (date0.compareTo(date1) == 0){// 如果时间相等
										distinctTime = time;
									}
									isRepeat = true;
								}
							} catch(Exception e) {
								e.printStackTrace();
							}
						}
					}
					String distinctKey = callLog.getVoipId() + "_" + distinctTime.substring(0, 11);
					if (!distinctVoipMap.containsKey(distinctKey)) {
						if (isRepeat) {
							callLog.setNumber("" + index);
							callLog.setTime(distinctTime);
						} else {
							callLog.setNumber("1");//单独列表元素个数
							callLog.setTime(distinctTime);
						}
						list2.add(callLog);
						distinctVoipMap.put(distinctKey, index + "");
					}
				}
			}
		}
		return list2;
	}


	/**
	 * 接收可变数目的参数（可以是数组）
	 * @param lists
	 * @param <T>
	 * @return
	 */
	public static <T> List<T> mergeLists(List<T>... lists) {
		//创建目标集合的类型
		Class<? extends List> clazz = lists[0].getClass();
		//使用反射创建一个对象
		List<T> list = null;
		// The result is a new instance of the first list's runtime class, made through its no-arg
		// constructor, so at least one list must be passed. Two ArrayLists of 2 and 3 items give a
		// new ArrayList of 5, in argument order.
		try {
			//Class类提供两个创建对象的放肆：
			// 1：T--Class.forName("类的全路径").newInstance();
			// 2: T--Class.newInstance();//因为T为特定的类型，同时实现类肯定有默认的空构造，所以这里可以调用些方法
			list = clazz.newInstance();//调用空构造创建一个对象，同时进行强转
		} catch (Exception e) {
			// If that class cannot be instantiated, the error is only printed, list stays null and
			// the first addAll throws NullPointerException.
			e.printStackTrace();
		}
		int len = lists.length;

		for (int i = 0; i < len; i++) {
			list.addAll(lists[i]);
		}
		return list;
	}

	/**
	 * 通过时间对List降序排序 ，最新时间在队首
	 * @param L
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
    public static List<CallLogBean> invertOrderList(List<CallLogBean> L) {
		// Sorts L in place and returns the same list. For each position i, every later item is
		// compared and swapped in when its time is later, so position i ends with the latest
		// remaining entry. An unparseable time makes parse return null, and the before call then
		// throws NullPointerException.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		CallLogBean temp=new CallLogBean();

		//冒泡排序
		for(int i=0;i<L.size()-1;i++) {
			for(int j=i+1;j<L.size();j++) {
				ParsePosition pos1 = new ParsePosition(0);
				ParsePosition pos2 = new ParsePosition(0);
				Date d1 = (Date)sdf.parse(L.get(i).getTime(), pos1);
				Date d2 = (Date)sdf.parse(L.get(j).getTime(), pos2);
				if(d1.before(d2)) {//如果后面的大于前面的，则交换这两个数
					temp = L.get(i);
					L.set(i, L.get(j));//交换对象
					L.set(j, temp);
				}
			}
		}
		return L;
	}

}
