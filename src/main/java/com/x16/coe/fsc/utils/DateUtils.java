/*
 * Converts between Date and String with caller-given SimpleDateFormat patterns, and formats a time
 * as a chat-style label relative to today. The conversion helpers return an empty string or null
 * on bad input instead of throwing.
 */
package com.x16.coe.fsc.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    public static String dateToString(Date date, String formatStr) {
        String dateText = "";
        if (date == null) {
            dateText = "";
        } else {
            try {
                // 自定义格式
                DateFormat df = new SimpleDateFormat(formatStr);
                dateText = df.format(date);
            } catch (Exception ex) {
                // Failures such as an invalid pattern are swallowed, leaving the empty string.
                ex.getMessage();
            }
        }
        return dateText;
    }

    /**
     * 字符串转化日期格式
     *
     */
    public static Date stringToDate(String dateStr, String formatStr) {
        Date date = null;
    // Null or empty input, and text that fails to parse, both yield null.
    if (dateStr != null&&!"".equals(dateStr)) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

        return date;
    }


    /**
     * Uses the default time zone: times today or later show HH:mm, yesterday and the day before
     * get their Chinese words, earlier days of the current week show the weekday name, and
     * anything older shows month and day, plus the year when it differs from the current year.
     */
    public static String getTimeRecorderMsg(Date sourceDate){
        String time;
        String yesterdaySDF="昨天";
        String beforeYesterdaySDF="前天";
        String hhMM="HH:mm";
        String otherSDF="MM月dd日 HH:mm";
        String otherYearSDF="yyyy年MM月dd日 HH:mm";

        Calendar sourceCal = Calendar.getInstance();
        sourceCal.setTime(sourceDate);

        Date nowDate = new Date();
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTime(nowDate);
        // Seconds and milliseconds are cleared, so the boundary sits at the start of the day.
        nowCal.set(Calendar.HOUR_OF_DAY,0);
        nowCal.set(Calendar.MINUTE,0);
        nowCal.set(Calendar.SECOND,0);
        nowCal.set(Calendar.MILLISECOND,0);

        int todayWeek = nowCal.get(Calendar.DAY_OF_WEEK);
        int weekYear = nowCal.get(Calendar.WEEK_OF_YEAR);
        boolean sameYearB=sourceCal.get(Calendar.YEAR)==nowCal.get(Calendar.YEAR);

        // Comparisons use after, so a time exactly at a midnight boundary falls into the earlier
        // day.
        if(sourceCal.after (nowCal)){

            SimpleDateFormat sfd = new SimpleDateFormat(hhMM);
            time = sfd.format(sourceDate);
        }else{
            // From here nowCal steps back one midnight at a time, and each check asks whether the
            // source lies after that midnight.
            nowCal.add(Calendar.DAY_OF_MONTH,-1);
            if(sourceCal.after(nowCal)){

                SimpleDateFormat sfd = new SimpleDateFormat(hhMM);
                time = yesterdaySDF+" "+sfd.format(sourceDate);
            }else{
                nowCal.add(Calendar.DAY_OF_MONTH,-1);
                if(sourceCal.after(nowCal)){
                    SimpleDateFormat sfd = new SimpleDateFormat(hhMM);
                    time = beforeYesterdaySDF+" "+sfd.format(sourceDate);
                }else{
                    // Index 0 is padding because Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7.
                    String[] weekArray=new String[]{"","周日","周一","周二","周三","周四","周五","周六"};
                    do{
                        nowCal.add(Calendar.DAY_OF_MONTH,-1);
                        int ditDayWeek = nowCal.get(Calendar.DAY_OF_WEEK);
                        int ditYearWeek = nowCal.get(Calendar.WEEK_OF_YEAR);
                        // The walk stops before labelling once it reaches a Sunday midnight or,
                        // unless today is Sunday, a smaller week-of-year number, so a date on or
                        // before that day gets the full date.
                        if(ditDayWeek==1||(todayWeek!=1&&ditYearWeek<weekYear)){
                            if(sameYearB){
                                SimpleDateFormat sfd = new SimpleDateFormat(otherSDF);
                                time = sfd.format(sourceDate);
                            }else{
                                SimpleDateFormat sfd = new SimpleDateFormat(otherYearSDF);
                                time = sfd.format(sourceDate);
                            }
                            break;
                        }
                        // Example: today Friday, source Monday 10:00; after the day-before check
                        // nowCal is Wednesday midnight, the loop steps to Tuesday (no match) then
                        // Monday midnight, giving "周一 10:00".
                        if(sourceCal.after(nowCal)){
                            SimpleDateFormat sfd = new SimpleDateFormat(hhMM);
                            time=weekArray[ditDayWeek]+" "+sfd.format(sourceDate);
                            break;
                        }

                    }while(true);
                }
            }
        }
        return time;
    }
}
