/*
 * Rounds an integer down to a multiple of a given unit.
 */
package com.dorrivio.jedver.utils.common;

public class IntUtil {
    /**
     * 获取原先整数num的十位、百位...所在的整数返回
     * 2090---->2000
     * num为整数，unitStart为规定的级数，例如千为1000，百为100，十为10，个位为1
     */
    public static Integer changeDate(int num, int unitStart) {
        // Integer division truncates toward zero, so -2090 with unit 1000 gives -2000. A unit of 0
        // throws ArithmeticException.
        return (num / unitStart) * unitStart;
    }
}
