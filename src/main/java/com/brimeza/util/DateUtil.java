/*
 * Static helpers that build, parse and shift dates held as digit strings, mostly yyyyMMdd days and
 * yyyyMM months. lastDayOfMonth assembles a yyyyMMdd string from year, month and an optional day,
 * and getRecent12Months, getMonthDays and getLastDayOfMonthOfThisYear build their results from it.
 * Other methods shift dates either through java.util.Calendar or by hand on the month digits of
 * the string. Methods that shift a passed Calendar clone it first, except getRecent30Days, which
 * moves the caller's calendar back a month. SimpleDateFormat is created per call, while
 * FastDateFormat instances are held in static fields, and "now" is read in the default time zone.
 */
package com.brimeza.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.time.FastDateFormat;
import org.springframework.util.StringUtils;

public class DateUtil {

    /**
     * 格式化字符串
     * @param dateFormat e.g:yyyyMMdd ,yyyy-MM-dd
     * @param date
     * @return
     */
    public static String format(String dateFormat, Date date) {
        // A fresh SimpleDateFormat on each call, so no formatter state is shared between callers;
        // an invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(dateFormat).format(date);
    }

    /**
     * 格式化
     *
     * @param dateFormat
     * @param calendar
     * @return
     */
    public static String format(String dateFormat, Calendar calendar) {
        return format(dateFormat, calendar.getTime());
    }


    /**
     * 将字符串转换为日期
     *
     * @param dateFormat
     * @param dateStr
     * @return 转换错误将返回null
     */
    public static Date parse(String dateFormat, String dateStr) {
        try {
            // The default parser is lenient, so trailing text after a match is ignored and
            // out-of-range fields roll over; only a ParseException yields null.
            return new SimpleDateFormat(dateFormat).parse(dateStr);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getNowDateStr() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Current wall-clock time with seconds, e.g. "2024-03-15 08:05:09".
        return dateFormat.format(Calendar.getInstance().getTime());
    }

    public static String getNowTimeStr() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // The same 14-digit compact form that dateLongFormat produces.
        return dateFormat.format(Calendar.getInstance().getTime());
    }

    public static long getBetweenDays(String stime, String etime) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date sdate = null;
        Date eDate = null;
        try {
            // Both strings must be in yyyy-MM-dd form; a parse failure here only prints a stack
            // trace.
            sdate = df.parse(stime);
            eDate = df.parse(etime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Divides the millisecond difference by one day's length and adds 0.5 before the
        // truncating cast, rounding to the nearest whole day, so a 23- or 25-hour day across a
        // daylight-saving change still counts as one; e.g. 2024-03-01 to 2024-03-04 gives 3.
        long betweendays = (long) ((eDate.getTime() - sdate.getTime()) / (1000.0 * 60 * 60 * 24) + 0.5);
        return betweendays;
    }

    /**
     * Built once with the default time zone and locale and reused by the static methods below
     * instead of creating a formatter per call.
     */
    protected static FastDateFormat dateLongFormat = FastDateFormat.getInstance("yyyyMMddHHmmss");  //14位长度格式化
    protected static FastDateFormat yearMonthFormat = FastDateFormat.getInstance("yyyyMM");  //6位长度格式化
    protected static FastDateFormat dateDtFormat = FastDateFormat.getInstance("yyyyMMdd"); //8位长度格式化
    protected static FastDateFormat yearFormat = FastDateFormat.getInstance("yyyy"); //4位长度格式化

    /**
     * Returns yyyyMMdd for the given month: a null day selects the month's last day (February asks
     * isLeapYear), while a given day is appended as is with no range check; a month outside 1 to
     * 12 matches no branch and yields an empty string. E.g. (2024, 2, null) gives "20240229",
     * (2023, 4, null) gives "20230430", (2023, 1, 5) gives "20230105".
     */
    public static String lastDayOfMonth(int year,int month,Integer day) {
        StringBuffer result = new StringBuffer("");
        if (month == 0 || month > 12) {

        } else {
            Calendar calendar = Calendar.getInstance();
            int currentMonth = calendar.get(Calendar.MONTH) + 1;//月份以零开始
            // Each valid month falls into exactly one of the three branches below, so only one
            // date is appended.
            if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
                if (null == day) {
                    day = 31;
                }
                result.append(year).append(formatToTwo(month)).append(formatToTwo(day));
            }
            if (month == 2) {
                if (null == day) {
                    if (isLeapYear(year)) {
                        result.append(year).append(formatToTwo(month)).append("29");
                    } else {
                        result.append(year).append(formatToTwo(month)).append("28");
                    }
                } else {
                    result.append(year).append(formatToTwo(month)).append(formatToTwo(day));
                }
            }
            if (month == 4 || month == 6 || month == 9 || month == 11) {
                if (null == day) {
                    day = 30;
                }
                result.append(year).append(formatToTwo(month)).append(formatToTwo(day));
            }
        }
        return result.toString();
    }

    /**
     * <ul>
     * <li>判断是否为闰年</li>
     * </ul>
     *
     * @param year
     *            年
     * @return true or false
     */
    public static Boolean isLeapYear(int year) {
        // Gregorian rule: 1900 is not a leap year, 2000 is.
        if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * <ul>
     * <li>将小于10的天数或月份变成两位</li>
     * </ul>
     *
     * @param index
     *            数字
     * @return string
     */
    public static String formatToTwo(int index) {
        // Pads only single digits: 5 gives "05", 12 stays "12".
        if (index < 10) {
            return "0" + index;
        }
        return index + "";
    }

    public static List<String> getRecent12Months(String dateStr) {
        List<String> result = new ArrayList<>();
        // Input must be exactly eight characters in yyyyMMdd form; any other length returns an
        // empty list, while non-digit content throws NumberFormatException from parseInt.
        if (StringUtils.isEmpty(dateStr) || dateStr.length() != 8) {
            return result;
        }
        String yearStr = dateStr.substring(0,4);
        String monthStr = dateStr.substring(4,6);
        Integer day = Integer.parseInt(dateStr.substring(6,8));
        int year = Integer.parseInt(yearStr);
        int month = Integer.parseInt(monthStr);
        // 最近12个月，去年没有的月份
        int offsetLastYear = 12 - month;
        // Takes the months after the given one from the previous year, oldest first; e.g.
        // "20240315" has month 3, so the offset is 9 and months 4 to 12 of 2023 are added as their
        // last days.
        for (int i = 1; i <= offsetLastYear ; i ++) {
            int lastYear = year - 1;
            int monthLastYear = month + i;
            result.add(lastDayOfMonth(lastYear, monthLastYear, null));
        }
        // 最近12个月，当年有的月份
        for (int j = 1; j <= month; j ++) {
            // Only the final month uses the input day; earlier months use their last day. For a
            // month of 1 to 12 the list therefore has 12 entries ending with the input date, e.g.
            // "...", "20240131", "20240229", "20240315".
            if (j == month) {
                result.add(lastDayOfMonth(year, j, day));
            } else {
                result.add(lastDayOfMonth(year, j, null));
            }
        }
        return result;
    }

    /**
     * 获取某天的上一个月
     * @param date
     * @return
     */
    public static String getDateOfLastMonth(Calendar date) {
        //首先从给定的时间日历中复制一份副本
        Calendar lastDate = (Calendar) date.clone();
        //日历对象的add()方法，将日历翻到上一月，即当前时间减一月
        lastDate.add(Calendar.MONTH, -1);
        //得到上一个月的时间
        Date last = lastDate.getTime();
        //返回时间
        return dateDtFormat.format(last);
    }

    /**
     * 获取某天的上一个月
     * @throws ParseException
     *
     */
    public static String getDateOfLastMonth(String dateStr) throws ParseException {
        // An unparsable string throws ParseException to the caller.
        Date date = dateDtFormat.parse(dateStr);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The Calendar overload clones the calendar and subtracts a month; Calendar.add clamps the
        // day, so "20240331" gives "20240229".
        return getDateOfLastMonth(calendar);
    }

    /**
     * 获取当前日期
     * @return
     */
    public static String getCurrentDate(){
        // Today's date in yyyyMMdd form.
        return dateDtFormat.format(new Date());
    }

    /**
     * 获取某天的二十四小时前日期    YESTERDAY
     *
     */
    public static String getDateOfYesterday(Calendar date) {

        //首先从给定的时间日历中复制一份副本
        Calendar lastDay = (Calendar) date.clone();
        //日历对象的add()方法，将日历翻到前一天，即当前时间加上减1
        lastDay.add(Calendar.DAY_OF_MONTH, -1);
        //得到前一天的时间
        Date yesterday = lastDay.getTime();
        //返回时间
        return dateDtFormat.format(yesterday);
    }

    /**
     * 获取上个月的最后一天
     *
     */
    public static String getLastDayOfLastMonth(Calendar calendar){

        //首先从给定的时间日历中复制一份副本
        Calendar date=(Calendar)calendar.clone();

        //将日历翻到当前月的第一天
        date.set(Calendar.DAY_OF_MONTH,1);
        //将日历向前翻一天
        date.add(Calendar.DAY_OF_MONTH,-1);
        //得到该天的时间
        Date last = date.getTime();
        //返回时间
        return dateDtFormat.format(last);
    }

    /**
     * 获取这一年每月的最后一天
     *
     */
    public static List<String> getLastDayOfMonthOfThisYear(){

        //获取年，月
        List<String> list = new ArrayList<String>();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH)+1;
        // Runs from January through the current month inclusive, each as its last day, so the
        // current month's entry is its last day even if that day has not yet come.
        for(int i=1;i<=month;i++){
            String date = DateUtil.lastDayOfMonth(year, i, null);
            list.add(date);
        }
        return list;
    }

    /**
     * 格式化月份，非当年的月，传回原来的月
     * @param month
     * @return
     */
    public static String formatMonth(String month){
        // Compares the yyyy prefix with the current year; in the current year it returns the month
        // number without a leading zero plus "月", e.g. "202403" gives "3月", while other years
        // return the input unchanged.
        if(month.substring(0,4).equals(yearFormat.format(new Date()))){
            return (Integer.parseInt(month.substring(4,6)))+"月";
        }else{
            return month;
        }
    }

    /**
     * 获取上个月
     * @param recentMonth
     * @return
     */
    public static String getFormerMonth(String recentMonth){
        Integer year = Integer.parseInt(recentMonth.substring(0,4));
        Integer month = Integer.parseInt(recentMonth.substring(4,6));
        // Pads by hand: January wraps to December of the previous year, months 11 and 12 need no
        // padding, and the rest get a "0"; e.g. "202401" gives "202312", "202412" gives "202411",
        // "202405" gives "202404".
        if(month==1){
            return ""+(year-1)+12;
        }else if(month==12||month==11){
            return ""+year+(month-1);
        }else{
            return ""+year+"0"+(month-1);
        }
    }

    /**
     * 获取上上个月
     * @param recentMonth
     * @return
     */
    public static String getFormerLastMonth(String recentMonth){
        Integer year = Integer.parseInt(recentMonth.substring(0,4));
        Integer month = Integer.parseInt(recentMonth.substring(4,6));
        // Goes back two months with the same hand padding: "202401" gives "202311", "202402" gives
        // "202312", "202412" gives "202410", "202411" gives "202409".
        if(month==1){
            return ""+(year-1)+11;
        }else if(month==2){
            return ""+(year-1)+12;
        }else if(month==12){
            return ""+year+(month-2);
        }else{
            return ""+year+"0"+(month-2);
        }
    }

    /**
     * 获取月份
     * @param date
     * @return
     */
    public static int getMonth(String date) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        Date time = dateDtFormat.parse(date);
        calendar.setTime(time);
        // Calendar months are zero-based, so adding one gives 1 to 12.
        int month = calendar.get(Calendar.MONTH)+1;
        return  month;
    }

    /**
     * 获取当前年月
     * @return
     */
    public static String getCurrentYearMonth(){
        Date d = new Date();
        // Returns the same yyyyMM value as getCurrentMonth, but through a new SimpleDateFormat.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        String dateNowStr = sdf.format(d);
        return dateNowStr;
    }



    /**
     * 获取一个月的天数
     * @param recentMonth
     * @return
     */
    public static List<Integer> getMonthDays(String recentMonth){
        Integer year = Integer.parseInt(recentMonth.substring(0,4));
        Integer month = Integer.parseInt(recentMonth.substring(4,6));
        // Reuses lastDayOfMonth and reads its dd digits; e.g. "202402" gives "20240229", so the
        // list runs from 1 to 29.
        String lastDate = DateUtil.lastDayOfMonth(year, month, null);
        Integer dayNums = Integer.parseInt(lastDate.substring(6,8));
        List<Integer> days = new ArrayList<Integer>();
        for(int i=1;i<dayNums+1;i++){
            days.add(i);
        }
        return days;
    }

    /**
     * 获取前30天
     * @param calendar
     * @return
     */
    public static List<String> getRecent30Days(Calendar calendar){

        // Year, month and day are read before the shift below, which changes the caller's Calendar
        // and leaves it one month back on return.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        //获取上一个月
        calendar.add(Calendar.MONTH, -1);
        // After the shift, lastMonth and daysOfLastMonth describe the previous month; e.g. from
        // May they are 4 and 30.
        int lastMonth = calendar.get(Calendar.MONTH) + 1 ;
        //获取上个月的天数
        int daysOfLastMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> dateList = new ArrayList<String>();
        // January needs the previous year for December; the loop from diff-1 down to 0 yields the
        // last diff days of that month in ascending order, e.g. 10 January gives 20 days, 12 to 31
        // December.
        if(month==1){
            if(day<30){
                //计算差多少天
                int diff = 30-day;
                for(int i=diff-1;i>=0;i--){
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append(year-1)
                            .append(formatToTwo(lastMonth))
                            .append(formatToTwo(daysOfLastMonth-i));
                    dateList.add(stringBuffer.toString());
                }
            }
        }else if(month==3){
            // March may need days from both January and February when February is shorter than the
            // gap; e.g. 1 March in a non-leap year gives diff 29 against 28 days, so diff2 is 1,
            // giving 31 January, all of February, then 1 March.
            if(day<30){
                int diff = 30-day;
                if(daysOfLastMonth < diff){
                    int diff2 = 30-day-daysOfLastMonth;
                    //1月的天数为 31
                    for(int i = diff2-1;i>=0;i--){
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append(year).append("01").append(formatToTwo(31-i));
                        dateList.add(stringBuffer.toString());
                    }
                    //2月
                    for(int i=1;i<=daysOfLastMonth;i++){
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append(year).append("02").append(formatToTwo(i));
                        dateList.add(stringBuffer.toString());
                    }
                }else{
                    for(int i=diff-1;i>=0;i--){
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append(year).append(formatToTwo(lastMonth))
                                .append(formatToTwo(daysOfLastMonth-i));
                        dateList.add(stringBuffer.toString());
                    }
                }
            }
        }else{
            if(day<30){
                int diff = 30-day;
                for(int i=diff-1;i>=0;i--){
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append(year).append(formatToTwo(lastMonth))
                            .append(formatToTwo(daysOfLastMonth-i));
                    dateList.add(stringBuffer.toString());
                }
            }
        }

        // Adds the current month's days up to day; from day 30 onward only day-29 to day are kept,
        // e.g. day 31 gives 2 to 31. In every branch the two parts add up to 30 entries.
        for(int j=Math.max(1,day-29);j<=day;j++){
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(year).append(formatToTwo(month)).append(formatToTwo(j));
            dateList.add(stringBuffer.toString());
        }
        return dateList;
    }

    /**
     * 获取前一天的日期
     *
     */
    public static String getDateOfYesterday(String dateStr) throws ParseException {

        //解析给定的日期并设置到日历中
        Calendar calendar = Calendar.getInstance();
        // An unparsable string throws ParseException to the caller.
        Date date = dateDtFormat.parse(dateStr);
        calendar.setTime(date);
        //日历对象的add()方法，将日历翻到前一天，即当前时间加上减1
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        //得到前一天的时间
        Date yesterday = calendar.getTime();
        //返回时间
        return dateDtFormat.format(yesterday);
    }

    /**
     * 获得上一天的日期
     * 
     */
    public static String getLastCurrent() {
        Calendar cal= Calendar.getInstance();
        // Subtracting a day rolls across month and year boundaries, so on the first of a month
        // this gives the previous month's last day.
        cal.add(Calendar.DATE, -1);
        String yesterday=dateDtFormat.format(cal.getTime());
        return yesterday;
    }

    /**
     * 获取本月的第一天
     * @return
     */
    public static String getFirstDayOfThisMonth(String dateStr) throws ParseException{
        // Parses the full yyyyMMdd and then sets the day to 1; "20240315" gives "20240301".
        Date date = dateDtFormat.parse(dateStr);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DATE,1);
        return dateDtFormat.format(calendar.getTime());
    }

    /**
     * 获取日
     * @param dateStr
     * @return
     */
    public static int getDaysNum(String dateStr){
        Calendar calendar = Calendar.getInstance();
        // Takes everything from index 6 of a yyyyMMdd string, so "20240315" gives 15.
        String dayStr = dateStr.substring(6);
        int days = Integer.parseInt(dayStr);
        return days;
    }

    /**
     * 获取当年首月
     * @return
     */
    public static String getFirstMonth(String strMonth){
        // "202405" gives "202401"; a January input is returned unchanged.
        if(("01").equalsIgnoreCase(strMonth.substring(4,6))){
            return strMonth;
        }
        String year = strMonth.substring(0,4);
        return year+"01";
    }

    /**
     * 获取与当前月相同的去年月份
     * @param recentMonth
     * @return
     */
    public static String getLastYearCurrentMonth(String recentMonth){
        Integer year = Integer.parseInt(recentMonth.substring(0,4));
        Integer month = Integer.parseInt(recentMonth.substring(4,6));
        // "202403" gives "202303"; the month is padded again by formatToTwo.
        return ""+(year-1)+formatToTwo(month);
    }

    /**
     * 上一年的12月份
     * @param recentMonth
     * @return
     */
    public static String getLastYearLastMonth(String recentMonth){
        Integer year = Integer.parseInt(recentMonth.substring(0,4));
        // Only the year is read; "202405" gives "202312".
        return ""+(year-1)+12;
    }

    /**
     * 上一年的11月份
     * @param recentMonth
     * @return
     */
    public static String getLastYearNovMonth(String recentMonth){
        Integer year = Integer.parseInt(recentMonth.substring(0,4));
        // Only the year is read; "202405" gives "202311".
        return ""+(year-1)+11;
    }

    /**
     * 获取前一个小时
     * @return
     */
    public static String getPreviousHour(){
        String date = dateLongFormat.format(new Date());
        // Reads the hour from the 14-digit current time; midnight wraps to "23", and other hours
        // return without zero padding, e.g. "10" gives "9" and "01" gives "0".
        String currentHour=date.substring(8, 10);
        if(("00").equalsIgnoreCase(currentHour)){
            return "23";
        }
        return (Integer.valueOf(currentHour)-1)+"";
    }

    /**
     * 获取当月
     *
     */
    public static String getCurrentMonth() {
        // Current year and month as yyyyMM.
        String month=yearMonthFormat.format(new Date());
        return month;
    }

    /**
     * 获取当年
     * @return
     */
    public static String getCurrentYear(){
        // Current four-digit year.
        String year=yearFormat.format(new Date());
        return year;
    }

    /**
     * 获取去年的年份
     *
     */
    public static String getLastYearCurrent() {
        Calendar cal= Calendar.getInstance();
        // The current year minus one, as a plain number string, e.g. 2024 gives "2023".
        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR)-1);
        int year=cal.get(Calendar.YEAR);
        return String.valueOf(year);
    }

}
