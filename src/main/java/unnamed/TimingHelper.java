/*
 * Holds independent helpers that share no state and need no call order. The print methods ignore
 * their arguments and each print one decoded string. The date methods return a new Date for the
 * current time. The checkClock methods compare two or three clock readings and print one of three
 * decoded strings. The rethrow methods always throw.
 */
package unnamed;

import java.util.Date;

public class TimingHelper {
    /**
     * args is never read; each print method writes only its own decoded text and a newline.
     */
    public static void printGreeting(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printAbout(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printNews(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printOptions(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printRules(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printTerms(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printExit(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printYear(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    /**
     * Each call allocates a fresh Date, so callers get separate mutable objects. The other date
     * methods below work the same way.
     */
    public Date currentDate() {
        Date now=new Date();
        return now;
    }
    /**
     * Reads the clock once into t1 and takes a second reading to pick a branch. The first branch
     * runs only if the wall clock steps back between the reads. Example: t1 = 1000 and a later
     * reading of 1000 pick the middle branch, while 1001 picks the last.
     */
    public void checkClockA() {
        long t1 = System.currentTimeMillis();
        if(System.currentTimeMillis() < t1) {
            System.out.println(StringDecoder.decode(""));
        }else {
            // This is a third clock reading, so the value tested for equality can differ from the
            // one tested for less-than.
            if(System.currentTimeMillis()==t1) {
                System.out.println(StringDecoder.decode(""));
            }else {
                System.out.println(StringDecoder.decode(""));
            }
        }
        return;
    }
    /**
     * Never returns normally: the checked Exception is wrapped as the cause of an unchecked
     * RuntimeException.
     */
    public void rethrowA() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date systemDate() {
        Date now=new Date();
        return now;
    }
    /**
     * Same three-way clock comparison as checkClockA.
     */
    public void checkClockB() {
        long t1 = System.currentTimeMillis();
        if(System.currentTimeMillis() < t1) {
            System.out.println(StringDecoder.decode(""));
        }else {
            if(System.currentTimeMillis()==t1) {
                System.out.println(StringDecoder.decode(""));
            }else {
                System.out.println(StringDecoder.decode(""));
            }
        }
    }
    /**
     * Same comparison as checkClockA.
     */
    public void checkClockC() {
        long t1 = System.currentTimeMillis();
        if(System.currentTimeMillis() < t1) {
            System.out.println(StringDecoder.decode(""));
        }else {
            if(System.currentTimeMillis()==t1) {
                System.out.println(StringDecoder.decode(""));
            }else {
                System.out.println(StringDecoder.decode(""));
            }
        }
    }
    /**
     * Same wrapping throw as rethrowA.
     */
    public void rethrowB() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date dateNow() {
        Date now=new Date();
        return now;
    }
    public Date dateToday() {
        Date now=new Date();
        return now;
    }
    public Date dateCurrent() {
        Date now=new Date();
        return now;
    }
    public Date dateStamp() {
        Date now=new Date();
        return now;
    }
    /**
     * Same comparison as checkClockA.
     */
    public void checkClockD() {
        long t1 = System.currentTimeMillis();
        if(System.currentTimeMillis() < t1) {
            System.out.println(StringDecoder.decode(""));
        }else {
            if(System.currentTimeMillis()==t1) {
                System.out.println(StringDecoder.decode(""));
            }else {
                System.out.println(StringDecoder.decode(""));
            }
        }
    }
    public Date dateValue() {
        Date now=new Date();
        return now;
    }
    public Date dateReading() {
        Date now=new Date();
        return now;
    }
    public Date dateSnapshot() {
        Date now=new Date();
        return now;
    }
    /**
     * Same wrapping throw as rethrowA.
     */
    public void rethrowC() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Same comparison as checkClockA.
     */
    public void checkClockE() {
        long t1 = System.currentTimeMillis();
        if(System.currentTimeMillis() < t1) {
            System.out.println(StringDecoder.decode(""));
        }else {
            if(System.currentTimeMillis()==t1) {
                System.out.println(StringDecoder.decode(""));
            }else {
                System.out.println(StringDecoder.decode(""));
            }
        }
    }

    public Date dateMoment() {
        Date now=new Date();
        return now;
    }
    public Date dateInstant() {
        Date now=new Date();
        return now;
    }
    public Date dateCopy() {
        Date now=new Date();
        return now;
    }
    /**
     * Counts i from 0 to 9 with an empty body and touches no state; the other idleLoop methods are
     * the same.
     */
    public void idleLoopA() {
        for(int i=0;i<10;i++) {
        }
    }
    public void idleLoopB() {
        for(int i=0;i<10;i++) {
        }
    }
    public void idleLoopC() {
        for(int i=0;i<10;i++) {
        }
    }
    public void idleLoopD() {
        for(int i=0;i<10;i++) {
        }
    }
    public void idleLoopE() {
        for(int i=0;i<10;i++) {
        }
    }
    public void idleLoopF() {
        for(int i=0;i<10;i++) {
        }
    }
    public void idleLoopG() {
        for(int i=0;i<10;i++) {
        }
    }
    public void idleLoopH() {
        for(int i=0;i<10;i++) {
        }
    }
    public void idleLoopI() {
        for(int i=0;i<10;i++) {
        }
    }
    public void idleLoopJ() {
        for(int i=0;i<10;i++) {
        }
    }
    public void idleLoopK() {
        for(int i=0;i<10;i++) {
        }
    }

}
