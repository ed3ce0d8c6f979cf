/*
 * Holds one device record as a flat, mutable bag of values: a few typed identity fields (ids,
 * type, channel, on/off flag), about three hundred String fields named by bare codes, and two
 * timestamp strings. The shown code does no parsing or checking: a caller fills the object through
 * the setters, and a reader pulls values back through the getters. The only other behavior is
 * toString, which writes every field into one text line. No state is shared between instances, no
 * method depends on another having run first, and fields left unset stay at their Java defaults.
 */
package com.dorrivio.jedver.net.response;

/**
 * A plain JavaBean with only the implicit no-argument constructor, so code that builds it by
 * reflection can create an empty instance and then call setters. It does not override equals or
 * hashCode, so two instances holding identical values compare unequal and hash apart, because
 * Object identity is used. No field is volatile and no method locks, so an instance written on one
 * thread and read on another needs outside coordination.
 */
public class DeviceResponse {
    /**
     * A boxed Long, unlike roomId, so "not set" is null rather than 0. Code that unboxes it, for
     * example by assigning getDeviceId() to a long, throws NullPointerException while it is unset.
     */
    private Long deviceId; // id
    /**
     * A primitive long, so it can never be null and reads as 0 until setRoomId is called. A real
     * id of 0 and a missing id look the same here.
     */
    private long roomId; // 房间id
    /**
     * An int code that is separate from the String field DEV_TYPE declared further down. Nothing
     * in this class keeps the two in step; setting one leaves the other unchanged.
     */
    private int deviceType; // 设备类型
    private String deviceName; // 设备名字
    /**
     * A primitive int that defaults to 0 until setChannel is called. No range is enforced, so
     * negative or very large values are stored as given.
     */
    private int channel; // 通道号
    /**
     * Kept as free text exactly as given. No format, case or length check happens here, so two
     * spellings of the same address are stored as two different strings.
     */
    private String MAC; // MAC
    /**
     * ADR_S, ADR_G and SET_ADR_G are three independent String fields. No code here derives one
     * from another, so updating the group address through one setter leaves the other two as they
     * were.
     */
    private String ADR_S; //短地址
    private String ADR_G; //关联组地址
    /**
     * A primitive boolean that starts false. Its accessors are isOpen() and setOpen(boolean), so
     * under JavaBeans naming the bean property is "open", not "isOpen". A mapper that matches
     * names by bean property will look for "open".
     */
    private boolean isOpen;// 是否开启
    private String SET_ADR_G; //设置组地址
    private String DEV_LOCK; //加锁
    private String FLAG_SCENES; //场景
    /**
     * Held as an ordinary String with no masking. toString writes it out in full, like every other
     * field.
     */
    private String NET_PSW; //网络密码
    /**
     * First of 64 scene fields, SCE0 through SCE63, each its own String with its own getter and
     * setter. There is no array or map behind them, so code that walks all of them must call each
     * accessor by name. A slot that was never set reads as null.
     */
    private String SCE0; //SCE0
    private String SCE1; //SCE1
    private String SCE2; //SCE2
    private String SCE3; //SCE3
    private String SCE4; //SCE4
    private String SCE5; //SCE5
    private String SCE6; //SCE6
    private String SCE7; //SCE7
    private String SCE8; //SCE8
    private String SCE9; //SCE9
    private String SCE10; //SCE10
    private String SCE11; //SCE11
    private String SCE12; //SCE12
    private String SCE13; //SCE13
    private String SCE14; //SCE14
    private String SCE15; //SCE15
    private String SCE16; //SCE16
    private String SCE17; //SCE17
    private String SCE18; //SCE18
    private String SCE19; //SCE19
    private String SCE20; //SCE20
    private String SCE21; //SCE21
    private String SCE22; //SCE22
    private String SCE23; //SCE23
    private String SCE24; //SCE24
    private String SCE25; //SCE25
    private String SCE26; //SCE26
    private String SCE27; //SCE27
    private String SCE28; //SCE28
    private String SCE29; //SCE29
    private String SCE30; //SCE30
    private String SCE31; //SCE31
    private String SCE32; //SCE32
    private String SCE33; //SCE33
    private String SCE34; //SCE34
    private String SCE35; //SCE35
    private String SCE36; //SCE36
    private String SCE37; //SCE37
    private String SCE38; //SCE38
    private String SCE39; //SCE39
    private String SCE40; //SCE40
    private String SCE41; //SCE41
    private String SCE42; //SCE42
    private String SCE43; //SCE43
    private String SCE44; //SCE44
    private String SCE45; //SCE45
    private String SCE46; //SCE46
    private String SCE47; // SCE47
    private String SCE48; //SCE48
    private String SCE49; // SCE49
    private String SCE50; //SCE50
    private String SCE51; //SCE51
    private String SCE52; //SCE52
    private String SCE53; //SCE53
    private String SCE54; //SCE54
    private String SCE55; //SCE55
    private String SCE56; //SCE56
    private String SCE57; //SCE57
    private String SCE58; //SCE58
    private String SCE59; //SCE59
    private String SCE60; //SCE60
    private String SCE61; //SCE61
    private String SCE62; //SCE62
    private String SCE63; //SCE63
    /**
     * From here to CONN_PAIR, apart from the indexed runs noted below, each code is a single
     * stand-alone String field with a matching getter and setter. None is parsed or checked, so
     * numeric-looking values stay text and comparing them as text follows string order, for
     * example "10" sorts before "9".
     */
    private String MEM_PD; //场景MEM_PD
    private String LAMP_PO; //LAMP_PO
    private String LAMP_MAX; //LAMP_MAX
    private String LAMP_MIN; //LAMP_MIN
    private String LAMP_SPD; //LAMP_SPD
    private String LAMP_TIM; //LAMP_TIM
    /**
     * VER, FW_VER_STR, RELS_DATE and SDK_DATE are all plain strings. No code here compares or
     * parses them as versions or dates.
     */
    private String VER; //VER
    private String LAMP_HRD; //LAMP_HRD
    private String MUSIC; //MUSIC
    private String FW_UID; //FW_UID
    private String FW_VER_STR; //FW_VER_STR
    private String HW_DESCR; //HW_DESCR
    private String RELS_DATE; //RELS_DATE
    private String SDK_DATE; //SDK_DATE
    private String BILINK; //BILINK
    private String PAIR; //PAIR
    private String PARAM_PD; //PARAM_PD
    private String CUR_VAL; //CUR_VAL
    private String CUR_OVER; //CUR_OVER
    /**
     * ERRCODE is a separate field from ERR_CODE, declared later. They have separate accessors
     * (getERRCODE and getERR_CODE) and no code here copies one into the other, so a reader must
     * pick the right one.
     */
    private String ERRCODE; //ERRCODE
    private String LOC_MAC_FLG; //LOC_MAC_FLG
    private String LOC_MAC_VAL; //LOC_MAC_VAL
    private String LOC_MAC_KEY; //LOC_MAC_KEY
    /**
     * DEV_TYPE is text and sits alongside the int deviceType; the two are independent fields.
     */
    private String DEV_TYPE; //DEV_TYPE
    /**
     * ROOM_G and ROOM are strings, separate from the numeric roomId. Changing any one of the three
     * leaves the others as they were.
     */
    private String ROOM_G; //ROOM_G
    private String ROOM; //房间
    private String APP_CFG; //APP_CFG
    private String TIME_SYNC; //TIME_SYNC
    /**
     * First of 32 key fields, KEY0 through KEY31. Each pairs by index with a KEYn_CN field
     * declared later. The pairing exists only in the names; no code links or checks them.
     */
    private String KEY0; //KEY0
    private String KEY1; //KEY1
    private String KEY2; //KEY2
    private String KEY3; //KEY3
    private String KEY4; //KEY4
    private String KEY5; //KEY5
    private String KEY6; //KEY6
    private String KEY7; //KEY7
    private String KEY8; //KEY8
    private String KEY9; //KEY9
    private String KEY10; //KEY10
    private String KEY11; //KEY11
    private String KEY12; //KEY12
    private String KEY13; //KEY13
    private String KEY14; //KEY14
    private String KEY15; //KEY15
    private String KEY16; //KEY16
    private String KEY17; //KEY17
    private String KEY18; //KEY18
    private String KEY19; //KEY19
    private String KEY20; //KEY20
    private String KEY21; //KEY21
    private String KEY22; //KEY22
    private String KEY23; //KEY23
    private String KEY24; //KEY24
    private String KEY25; //KEY25
    private String KEY26; //KEY26
    private String KEY27; //KEY27
    private String KEY28; //KEY28
    private String KEY29; //KEY29
    private String KEY30; //KEY30
    private String KEY31; //KEY31
    /**
     * First of 32 triples, ADJ_TIMn, ON_DLYn and OFF_DLYn for n from 0 to 31, declared triple by
     * triple. This declaration order is the order toString prints them in. Each member is
     * independent; setting one member of a triple does not touch the other two.
     */
    private String ADJ_TIM0; //ADJ_TIM0
    private String ON_DLY0; //ON_DLY0
    private String OFF_DLY0; //OFF_DLY0
    private String ADJ_TIM1; //ADJ_TIM1
    private String ON_DLY1; //ON_DLY1
    private String OFF_DLY1; //OFF_DLY1
    private String ADJ_TIM2; //ADJ_TIM2
    private String ON_DLY2; //ON_DLY2
    private String OFF_DLY2; //OFF_DLY2
    private String ADJ_TIM3; //ADJ_TIM3
    private String ON_DLY3; //ON_DLY3
    private String OFF_DLY3; //OFF_DLY3
    private String ADJ_TIM4; //ADJ_TIM4
    private String ON_DLY4; //ON_DLY4
    private String OFF_DLY4; //OFF_DLY4
    private String ADJ_TIM5; //ADJ_TIM5
    private String ON_DLY5; //ON_DLY5
    private String OFF_DLY5; //OFF_DLY5
    private String ADJ_TIM6; //ADJ_TIM6
    private String ON_DLY6; //ON_DLY6
    private String OFF_DLY6; //OFF_DLY6
    private String ADJ_TIM7; //ADJ_TIM7
    private String ON_DLY7; //ON_DLY7
    private String OFF_DLY7; //OFF_DLY7
    private String ADJ_TIM8; //ADJ_TIM8
    private String ON_DLY8; //ON_DLY8
    private String OFF_DLY8; //OFF_DLY8
    private String ADJ_TIM9; //ADJ_TIM9
    private String ON_DLY9; //ON_DLY9
    private String OFF_DLY9; //OFF_DLY9
    private String ADJ_TIM10; //ADJ_TIM10
    private String ON_DLY10; //ON_DLY10
    private String OFF_DLY10; //OFF_DLY10
    private String ADJ_TIM11; //ADJ_TIM11
    private String ON_DLY11; //ON_DLY11
    private String OFF_DLY11; //OFF_DLY11
    private String ADJ_TIM12; //ADJ_TIM12
    private String ON_DLY12; //ON_DLY12
    private String OFF_DLY12; //OFF_DLY12
    private String ADJ_TIM13; //ADJ_TIM13
    private String ON_DLY13; //ON_DLY13
    private String OFF_DLY13; //OFF_DLY13
    private String ADJ_TIM14; //ADJ_TIM14
    private String ON_DLY14; //ON_DLY14
    private String OFF_DLY14; //OFF_DLY14
    private String ADJ_TIM15; //ADJ_TIM15
    private String ON_DLY15; //ON_DLY15
    private String OFF_DLY15; //OFF_DLY15
    private String ADJ_TIM16; //ADJ_TIM16
    private String ON_DLY16; //ON_DLY16
    private String OFF_DLY16; //OFF_DLY16
    private String ADJ_TIM17; //ADJ_TIM17
    private String ON_DLY17; //ON_DLY17
    private String OFF_DLY17; //OFF_DLY17
    private String ADJ_TIM18; //ADJ_TIM18
    private String ON_DLY18; //ON_DLY18
    private String OFF_DLY18; //OFF_DLY18
    private String ADJ_TIM19; //ADJ_TIM19
    private String ON_DLY19; //ON_DLY19
    private String OFF_DLY19; //OFF_DLY19
    private String ADJ_TIM20; //ADJ_TIM20
    private String ON_DLY20; //ON_DLY20
    private String OFF_DLY20; //OFF_DLY20
    private String ADJ_TIM21; //ADJ_TIM21
    private String ON_DLY21; //ON_DLY21
    private String OFF_DLY21; //OFF_DLY21
    private String ADJ_TIM22; //ADJ_TIM22
    private String ON_DLY22; //ON_DLY22
    private String OFF_DLY22; //OFF_DLY22
    private String ADJ_TIM23; //ADJ_TIM23
    private String ON_DLY23; //ON_DLY23
    private String OFF_DLY23; //OFF_DLY23
    private String ADJ_TIM24; //ADJ_TIM24
    private String ON_DLY24; //ON_DLY24
    private String OFF_DLY24; //OFF_DLY24
    private String ADJ_TIM25; //ADJ_TIM25
    private String ON_DLY25; //ON_DLY25
    private String OFF_DLY25; //OFF_DLY25
    private String ADJ_TIM26; //ADJ_TIM26
    private String ON_DLY26; //ON_DLY26
    private String OFF_DLY26; //OFF_DLY26
    private String ADJ_TIM27; //ADJ_TIM27
    private String ON_DLY27; //ON_DLY27
    private String OFF_DLY27; //OFF_DLY27
    private String ADJ_TIM28; //ADJ_TIM28
    private String ON_DLY28; //ON_DLY28
    private String OFF_DLY28; //OFF_DLY28
    private String ADJ_TIM29; //ADJ_TIM29
    private String ON_DLY29; //ON_DLY29
    private String OFF_DLY29; //OFF_DLY29
    private String ADJ_TIM30; //ADJ_TIM30
    private String ON_DLY30; //ON_DLY30
    private String OFF_DLY30; //OFF_DLY30
    private String ADJ_TIM31; //ADJ_TIM31
    private String ON_DLY31; //ON_DLY31
    private String OFF_DLY31; //OFF_DLY31
    /**
     * First of 32 fields, KEY0_CN through KEY31_CN, matched by index to KEY0 through KEY31. A KEYn
     * value can be set while its KEYn_CN stays null, or the other way round.
     */
    private String KEY0_CN; //KEY0_CN
    private String KEY1_CN; //KEY1_CN
    private String KEY2_CN; //KEY2_CN
    private String KEY3_CN; //KEY3_CN
    private String KEY4_CN; //KEY4_CN
    private String KEY5_CN; //KEY5_CN
    private String KEY6_CN; //KEY6_CN
    private String KEY7_CN; //KEY7_CN
    private String KEY8_CN; //KEY8_CN
    private String KEY9_CN; //KEY9_CN
    private String KEY10_CN; //KEY10_CN
    private String KEY11_CN; //KEY11_CN
    private String KEY12_CN; //KEY12_CN
    private String KEY13_CN; //KEY13_CN
    private String KEY14_CN; //KEY14_CN
    private String KEY15_CN; //KEY15_CN
    private String KEY16_CN; //KEY16_CN
    private String KEY17_CN; //KEY17_CN
    private String KEY18_CN; //KEY18_CN
    private String KEY19_CN; //KEY19_CN
    private String KEY20_CN; //KEY20_CN
    private String KEY21_CN; //KEY21_CN
    private String KEY22_CN; //KEY22_CN
    private String KEY23_CN; //KEY23_CN
    private String KEY24_CN; //KEY24_CN
    private String KEY25_CN; //KEY25_CN
    private String KEY26_CN; //KEY26_CN
    private String KEY27_CN; //KEY27_CN
    private String KEY28_CN; //KEY28_CN
    private String KEY29_CN; //KEY29_CN
    private String KEY30_CN; //KEY30_CN
    private String KEY31_CN; //KEY31_CN
    /**
     * The last group of single status and setting fields. Each is a plain String, and the group is
     * printed by toString right before createTime and updateTime.
     */
    private String PAIR_ST; //PAIR_ST
    private String POWER; //POWER
    private String ERR_CODE; //ERR_CODE
    private String WORK_STS; //WORK_STS
    private String DET_AREA; //DET_AREA
    private String LIGHT_SEN; //LIGHT_SEN
    private String DIFF_LUX; //DIFF_LUX
    private String HOLD_TIME; //HOLD_TIME
    private String LED_INDC; //LED_INDC
    private String EXIST_SW; //EXIST_SW
    private String BLK_TIME; //BLK_TIME
    private String FINAL_SW; //FINAL_SW
    private String LIGHT_COEFF; //LIGHT_COEFF
    private String TRIG_STS; //TRIG_STS
    private String CONN_PAIR; //CONN_PAIR

    /**
     * createTime and updateTime are kept as text, not as a date type. No format is enforced, so
     * ordering them by string comparison is only meaningful if every writer uses the same
     * fixed-width layout.
     */
    private String createTime; //绑定时间
    private String updateTime; //更新时间

    /**
     * The accessors below are sorted in lexical string order, not numeric order, so getADJ_TIM10
     * through getADJ_TIM19 come straight after getADJ_TIM1 and before getADJ_TIM2. Search by name
     * rather than scrolling by index. For a name like getADJ_TIM0, the JavaBeans rule leaves the
     * property name unchanged when its first two letters are capitals, so the property is
     * "ADJ_TIM0", which matches the field name exactly.
     */
    public String getADJ_TIM0() {
        return ADJ_TIM0;
    }

    /**
     * Here the parameter has the same name as the field, so "this." is what makes the assignment
     * reach the field. Without it the parameter would be assigned to itself and the field would
     * stay unchanged.
     */
    public void setADJ_TIM0(String ADJ_TIM0) {
        this.ADJ_TIM0 = ADJ_TIM0;
    }

    public String getADJ_TIM1() {
        return ADJ_TIM1;
    }

    public void setADJ_TIM1(String ADJ_TIM1) {
        this.ADJ_TIM1 = ADJ_TIM1;
    }

    public String getADJ_TIM10() {
        return ADJ_TIM10;
    }

    public void setADJ_TIM10(String ADJ_TIM10) {
        this.ADJ_TIM10 = ADJ_TIM10;
    }

    public String getADJ_TIM11() {
        return ADJ_TIM11;
    }

    public void setADJ_TIM11(String ADJ_TIM11) {
        this.ADJ_TIM11 = ADJ_TIM11;
    }

    public String getADJ_TIM12() {
        return ADJ_TIM12;
    }

    public void setADJ_TIM12(String ADJ_TIM12) {
        this.ADJ_TIM12 = ADJ_TIM12;
    }

    public String getADJ_TIM13() {
        return ADJ_TIM13;
    }

    public void setADJ_TIM13(String ADJ_TIM13) {
        this.ADJ_TIM13 = ADJ_TIM13;
    }

    public String getADJ_TIM14() {
        return ADJ_TIM14;
    }

    public void setADJ_TIM14(String ADJ_TIM14) {
        this.ADJ_TIM14 = ADJ_TIM14;
    }

    public String getADJ_TIM15() {
        return ADJ_TIM15;
    }

    public void setADJ_TIM15(String ADJ_TIM15) {
        this.ADJ_TIM15 = ADJ_TIM15;
    }

    public String getADJ_TIM16() {
        return ADJ_TIM16;
    }

    public void setADJ_TIM16(String ADJ_TIM16) {
        this.ADJ_TIM16 = ADJ_TIM16;
    }

    public String getADJ_TIM17() {
        return ADJ_TIM17;
    }

    public void setADJ_TIM17(String ADJ_TIM17) {
        this.ADJ_TIM17 = ADJ_TIM17;
    }

    public String getADJ_TIM18() {
        return ADJ_TIM18;
    }

    public void setADJ_TIM18(String ADJ_TIM18) {
        this.ADJ_TIM18 = ADJ_TIM18;
    }

    public String getADJ_TIM19() {
        return ADJ_TIM19;
    }

    public void setADJ_TIM19(String ADJ_TIM19) {
        this.ADJ_TIM19 = ADJ_TIM19;
    }

    public String getADJ_TIM2() {
        return ADJ_TIM2;
    }

    public void setADJ_TIM2(String ADJ_TIM2) {
        this.ADJ_TIM2 = ADJ_TIM2;
    }

    public String getADJ_TIM20() {
        return ADJ_TIM20;
    }

    public void setADJ_TIM20(String ADJ_TIM20) {
        this.ADJ_TIM20 = ADJ_TIM20;
    }

    public String getADJ_TIM21() {
        return ADJ_TIM21;
    }

    public void setADJ_TIM21(String ADJ_TIM21) {
        this.ADJ_TIM21 = ADJ_TIM21;
    }

    public String getADJ_TIM22() {
        return ADJ_TIM22;
    }

    public void setADJ_TIM22(String ADJ_TIM22) {
        this.ADJ_TIM22 = ADJ_TIM22;
    }

    public String getADJ_TIM23() {
        return ADJ_TIM23;
    }

    public void setADJ_TIM23(String ADJ_TIM23) {
        this.ADJ_TIM23 = ADJ_TIM23;
    }

    public String getADJ_TIM24() {
        return ADJ_TIM24;
    }

    public void setADJ_TIM24(String ADJ_TIM24) {
        this.ADJ_TIM24 = ADJ_TIM24;
    }

    public String getADJ_TIM25() {
        return ADJ_TIM25;
    }

    public void setADJ_TIM25(String ADJ_TIM25) {
        this.ADJ_TIM25 = ADJ_TIM25;
    }

    public String getADJ_TIM26() {
        return ADJ_TIM26;
    }

    public void setADJ_TIM26(String ADJ_TIM26) {
        this.ADJ_TIM26 = ADJ_TIM26;
    }

    public String getADJ_TIM27() {
        return ADJ_TIM27;
    }

    public void setADJ_TIM27(String ADJ_TIM27) {
        this.ADJ_TIM27 = ADJ_TIM27;
    }

    public String getADJ_TIM28() {
        return ADJ_TIM28;
    }

    public void setADJ_TIM28(String ADJ_TIM28) {
        this.ADJ_TIM28 = ADJ_TIM28;
    }

    public String getADJ_TIM29() {
        return ADJ_TIM29;
    }

    public void setADJ_TIM29(String ADJ_TIM29) {
        this.ADJ_TIM29 = ADJ_TIM29;
    }

    public String getADJ_TIM3() {
        return ADJ_TIM3;
    }

    public void setADJ_TIM3(String ADJ_TIM3) {
        this.ADJ_TIM3 = ADJ_TIM3;
    }

    public String getADJ_TIM30() {
        return ADJ_TIM30;
    }

    public void setADJ_TIM30(String ADJ_TIM30) {
        this.ADJ_TIM30 = ADJ_TIM30;
    }

    public String getADJ_TIM31() {
        return ADJ_TIM31;
    }

    public void setADJ_TIM31(String ADJ_TIM31) {
        this.ADJ_TIM31 = ADJ_TIM31;
    }

    public String getADJ_TIM4() {
        return ADJ_TIM4;
    }

    public void setADJ_TIM4(String ADJ_TIM4) {
        this.ADJ_TIM4 = ADJ_TIM4;
    }

    public String getADJ_TIM5() {
        return ADJ_TIM5;
    }

    public void setADJ_TIM5(String ADJ_TIM5) {
        this.ADJ_TIM5 = ADJ_TIM5;
    }

    public String getADJ_TIM6() {
        return ADJ_TIM6;
    }

    public void setADJ_TIM6(String ADJ_TIM6) {
        this.ADJ_TIM6 = ADJ_TIM6;
    }

    public String getADJ_TIM7() {
        return ADJ_TIM7;
    }

    public void setADJ_TIM7(String ADJ_TIM7) {
        this.ADJ_TIM7 = ADJ_TIM7;
    }

    public String getADJ_TIM8() {
        return ADJ_TIM8;
    }

    public void setADJ_TIM8(String ADJ_TIM8) {
        this.ADJ_TIM8 = ADJ_TIM8;
    }

    public String getADJ_TIM9() {
        return ADJ_TIM9;
    }

    public void setADJ_TIM9(String ADJ_TIM9) {
        this.ADJ_TIM9 = ADJ_TIM9;
    }

    /**
     * Returns the group-address field as stored, which is null until setADR_G is called.
     */
    public String getADR_G() {
        return ADR_G;
    }

    public void setADR_G(String ADR_G) {
        this.ADR_G = ADR_G;
    }

    /**
     * Returns the short-address field as stored; no padding or formatting is applied.
     */
    public String getADR_S() {
        return ADR_S;
    }

    public void setADR_S(String ADR_S) {
        this.ADR_S = ADR_S;
    }

    /**
     * Returns APP_CFG unchanged, or null if it was never set.
     */
    public String getAPP_CFG() {
        return APP_CFG;
    }

    /**
     * The parameter name differs from the field only in the case of its first letter (aPP_CFG
     * against APP_CFG), so the bare name on the left resolves to the field. If the parameter were
     * renamed to APP_CFG exactly, this line would assign the parameter to itself and the field
     * would never change. The many setters built the same way below share this rule.
     */
    public void setAPP_CFG(String aPP_CFG) {
        APP_CFG = aPP_CFG;
    }

    public String getBILINK() {
        return BILINK;
    }

    public void setBILINK(String bILINK) {
        BILINK = bILINK;
    }

    public String getBLK_TIME() {
        return BLK_TIME;
    }

    public void setBLK_TIME(String bLK_TIME) {
        BLK_TIME = bLK_TIME;
    }

    public String getCONN_PAIR() {
        return CONN_PAIR;
    }

    public void setCONN_PAIR(String cONN_PAIR) {
        CONN_PAIR = cONN_PAIR;
    }

    public String getCUR_OVER() {
        return CUR_OVER;
    }

    public void setCUR_OVER(String cUR_OVER) {
        CUR_OVER = cUR_OVER;
    }

    public String getCUR_VAL() {
        return CUR_VAL;
    }

    public void setCUR_VAL(String cUR_VAL) {
        CUR_VAL = cUR_VAL;
    }

    /**
     * Returns the primitive int, so it can never be null; a value that was never set reads as 0.
     */
    public int getChannel() {
        return channel;
    }

    /**
     * Stores the int exactly as given, with no range check.
     */
    public void setChannel(int channel) {
        this.channel = channel;
    }

    /**
     * Returns the bind-time text exactly as stored; no parsing is done here.
     */
    public String getCreateTime() {
        return createTime;
    }

    /**
     * Accepts any string, including null or an empty string, without checking.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDET_AREA() {
        return DET_AREA;
    }

    public void setDET_AREA(String dET_AREA) {
        DET_AREA = dET_AREA;
    }

    public String getDEV_LOCK() {
        return DEV_LOCK;
    }

    public void setDEV_LOCK(String dEV_LOCK) {
        DEV_LOCK = dEV_LOCK;
    }

    /**
     * Returns the text DEV_TYPE field, not the int deviceType returned by getDeviceType.
     */
    public String getDEV_TYPE() {
        return DEV_TYPE;
    }

    public void setDEV_TYPE(String dEV_TYPE) {
        DEV_TYPE = dEV_TYPE;
    }

    public String getDIFF_LUX() {
        return DIFF_LUX;
    }

    public void setDIFF_LUX(String dIFF_LUX) {
        DIFF_LUX = dIFF_LUX;
    }

    /**
     * May return null while the id is unset. Unboxing the result into a long, or using it in
     * arithmetic, then throws NullPointerException.
     */
    public Long getDeviceId() {
        return deviceId;
    }

    /**
     * Accepts null, which puts the object back into the "no id" state.
     */
    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Returns the stored name, or null if it was never set.
     */
    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Returns the int code, which is 0 until it is set. It is unrelated to getDEV_TYPE.
     */
    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Reads ERRCODE. getERR_CODE just below reads a different field, so the two can disagree.
     */
    public String getERRCODE() {
        return ERRCODE;
    }

    public void setERRCODE(String eRRCODE) {
        ERRCODE = eRRCODE;
    }

    /**
     * Reads ERR_CODE, which is stored separately from ERRCODE.
     */
    public String getERR_CODE() {
        return ERR_CODE;
    }

    public void setERR_CODE(String eRR_CODE) {
        ERR_CODE = eRR_CODE;
    }

    public String getEXIST_SW() {
        return EXIST_SW;
    }

    public void setEXIST_SW(String eXIST_SW) {
        EXIST_SW = eXIST_SW;
    }

    public String getFINAL_SW() {
        return FINAL_SW;
    }

    public void setFINAL_SW(String fINAL_SW) {
        FINAL_SW = fINAL_SW;
    }

    /**
     * Returns the scene-flag text unchanged. No code here ties it to the SCE0 to SCE63 fields.
     */
    public String getFLAG_SCENES() {
        return FLAG_SCENES;
    }

    public void setFLAG_SCENES(String fLAG_SCENES) {
        FLAG_SCENES = fLAG_SCENES;
    }

    public String getFW_UID() {
        return FW_UID;
    }

    public void setFW_UID(String fW_UID) {
        FW_UID = fW_UID;
    }

    public String getFW_VER_STR() {
        return FW_VER_STR;
    }

    public void setFW_VER_STR(String fW_VER_STR) {
        FW_VER_STR = fW_VER_STR;
    }

    public String getHOLD_TIME() {
        return HOLD_TIME;
    }

    public void setHOLD_TIME(String hOLD_TIME) {
        HOLD_TIME = hOLD_TIME;
    }

    public String getHW_DESCR() {
        return HW_DESCR;
    }

    public void setHW_DESCR(String hW_DESCR) {
        HW_DESCR = hW_DESCR;
    }

    /**
     * Returns KEY0 only. Its index partner KEY0_CN has its own getter, just below.
     */
    public String getKEY0() {
        return KEY0;
    }

    /**
     * Changes KEY0 alone; KEY0_CN is not touched.
     */
    public void setKEY0(String kEY0) {
        KEY0 = kEY0;
    }

    /**
     * Returns the _CN partner of KEY0. It is null until setKEY0_CN is called, whatever KEY0 holds.
     */
    public String getKEY0_CN() {
        return KEY0_CN;
    }

    public void setKEY0_CN(String kEY0_CN) {
        KEY0_CN = kEY0_CN;
    }

    public String getKEY1() {
        return KEY1;
    }

    public void setKEY1(String kEY1) {
        KEY1 = kEY1;
    }

    /**
     * In this lexical run, the KEY10 accessors come after KEY1 and before KEY1_CN, which sits
     * further down after the KEY19 accessors.
     */
    public String getKEY10() {
        return KEY10;
    }

    public void setKEY10(String kEY10) {
        KEY10 = kEY10;
    }

    public String getKEY10_CN() {
        return KEY10_CN;
    }

    public void setKEY10_CN(String kEY10_CN) {
        KEY10_CN = kEY10_CN;
    }

    public String getKEY11() {
        return KEY11;
    }

    public void setKEY11(String kEY11) {
        KEY11 = kEY11;
    }

    public String getKEY11_CN() {
        return KEY11_CN;
    }

    public void setKEY11_CN(String kEY11_CN) {
        KEY11_CN = kEY11_CN;
    }

    public String getKEY12() {
        return KEY12;
    }

    public void setKEY12(String kEY12) {
        KEY12 = kEY12;
    }

    public String getKEY12_CN() {
        return KEY12_CN;
    }

    public void setKEY12_CN(String kEY12_CN) {
        KEY12_CN = kEY12_CN;
    }

    public String getKEY13() {
        return KEY13;
    }

    public void setKEY13(String kEY13) {
        KEY13 = kEY13;
    }

    public String getKEY13_CN() {
        return KEY13_CN;
    }

    public void setKEY13_CN(String kEY13_CN) {
        KEY13_CN = kEY13_CN;
    }

    public String getKEY14() {
        return KEY14;
    }

    public void setKEY14(String kEY14) {
        KEY14 = kEY14;
    }

    public String getKEY14_CN() {
        return KEY14_CN;
    }

    public void setKEY14_CN(String kEY14_CN) {
        KEY14_CN = kEY14_CN;
    }

    public String getKEY15() {
        return KEY15;
    }

    public void setKEY15(String kEY15) {
        KEY15 = kEY15;
    }

    public String getKEY15_CN() {
        return KEY15_CN;
    }

    public void setKEY15_CN(String kEY15_CN) {
        KEY15_CN = kEY15_CN;
    }

    public String getKEY16() {
        return KEY16;
    }

    public void setKEY16(String kEY16) {
        KEY16 = kEY16;
    }

    public String getKEY16_CN() {
        return KEY16_CN;
    }

    public void setKEY16_CN(String kEY16_CN) {
        KEY16_CN = kEY16_CN;
    }

    public String getKEY17() {
        return KEY17;
    }

    public void setKEY17(String kEY17) {
        KEY17 = kEY17;
    }

    public String getKEY17_CN() {
        return KEY17_CN;
    }

    public void setKEY17_CN(String kEY17_CN) {
        KEY17_CN = kEY17_CN;
    }

    public String getKEY18() {
        return KEY18;
    }

    public void setKEY18(String kEY18) {
        KEY18 = kEY18;
    }

    public String getKEY18_CN() {
        return KEY18_CN;
    }

    public void setKEY18_CN(String kEY18_CN) {
        KEY18_CN = kEY18_CN;
    }

    public String getKEY19() {
        return KEY19;
    }

    public void setKEY19(String kEY19) {
        KEY19 = kEY19;
    }

    public String getKEY19_CN() {
        return KEY19_CN;
    }

    public void setKEY19_CN(String kEY19_CN) {
        KEY19_CN = kEY19_CN;
    }

    /**
     * Because of the lexical order, the KEY1_CN accessors appear here, after the KEY19 group, and
     * not next to getKEY1.
     */
    public String getKEY1_CN() {
        return KEY1_CN;
    }

    public void setKEY1_CN(String kEY1_CN) {
        KEY1_CN = kEY1_CN;
    }

    public String getKEY2() {
        return KEY2;
    }

    public void setKEY2(String kEY2) {
        KEY2 = kEY2;
    }

    public String getKEY20() {
        return KEY20;
    }

    public void setKEY20(String kEY20) {
        KEY20 = kEY20;
    }

    public String getKEY20_CN() {
        return KEY20_CN;
    }

    public void setKEY20_CN(String kEY20_CN) {
        KEY20_CN = kEY20_CN;
    }

    public String getKEY21() {
        return KEY21;
    }

    public void setKEY21(String kEY21) {
        KEY21 = kEY21;
    }

    public String getKEY21_CN() {
        return KEY21_CN;
    }

    public void setKEY21_CN(String kEY21_CN) {
        KEY21_CN = kEY21_CN;
    }

    public String getKEY22() {
        return KEY22;
    }

    public void setKEY22(String kEY22) {
        KEY22 = kEY22;
    }

    public String getKEY22_CN() {
        return KEY22_CN;
    }

    public void setKEY22_CN(String kEY22_CN) {
        KEY22_CN = kEY22_CN;
    }

    public String getKEY23() {
        return KEY23;
    }

    public void setKEY23(String kEY23) {
        KEY23 = kEY23;
    }

    public String getKEY23_CN() {
        return KEY23_CN;
    }

    public void setKEY23_CN(String kEY23_CN) {
        KEY23_CN = kEY23_CN;
    }

    public String getKEY24() {
        return KEY24;
    }

    public void setKEY24(String kEY24) {
        KEY24 = kEY24;
    }

    public String getKEY24_CN() {
        return KEY24_CN;
    }

    public void setKEY24_CN(String kEY24_CN) {
        KEY24_CN = kEY24_CN;
    }

    public String getKEY25() {
        return KEY25;
    }

    public void setKEY25(String kEY25) {
        KEY25 = kEY25;
    }

    public String getKEY25_CN() {
        return KEY25_CN;
    }

    public void setKEY25_CN(String kEY25_CN) {
        KEY25_CN = kEY25_CN;
    }

    public String getKEY26() {
        return KEY26;
    }

    public void setKEY26(String kEY26) {
        KEY26 = kEY26;
    }

    public String getKEY26_CN() {
        return KEY26_CN;
    }

    public void setKEY26_CN(String kEY26_CN) {
        KEY26_CN = kEY26_CN;
    }

    public String getKEY27() {
        return KEY27;
    }

    public void setKEY27(String kEY27) {
        KEY27 = kEY27;
    }

    public String getKEY27_CN() {
        return KEY27_CN;
    }

    public void setKEY27_CN(String kEY27_CN) {
        KEY27_CN = kEY27_CN;
    }

    public String getKEY28() {
        return KEY28;
    }

    public void setKEY28(String kEY28) {
        KEY28 = kEY28;
    }

    public String getKEY28_CN() {
        return KEY28_CN;
    }

    public void setKEY28_CN(String kEY28_CN) {
        KEY28_CN = kEY28_CN;
    }

    public String getKEY29() {
        return KEY29;
    }

    public void setKEY29(String kEY29) {
        KEY29 = kEY29;
    }

    public String getKEY29_CN() {
        return KEY29_CN;
    }

    public void setKEY29_CN(String kEY29_CN) {
        KEY29_CN = kEY29_CN;
    }

    /**
     * As with KEY1_CN, the KEY2_CN accessors sit after the KEY29 group because the names are
     * sorted as strings.
     */
    public String getKEY2_CN() {
        return KEY2_CN;
    }

    public void setKEY2_CN(String kEY2_CN) {
        KEY2_CN = kEY2_CN;
    }

    public String getKEY3() {
        return KEY3;
    }

    public void setKEY3(String kEY3) {
        KEY3 = kEY3;
    }

    public String getKEY30() {
        return KEY30;
    }

    public void setKEY30(String kEY30) {
        KEY30 = kEY30;
    }

    public String getKEY30_CN() {
        return KEY30_CN;
    }

    public void setKEY30_CN(String kEY30_CN) {
        KEY30_CN = kEY30_CN;
    }

    public String getKEY31() {
        return KEY31;
    }

    public void setKEY31(String kEY31) {
        KEY31 = kEY31;
    }

    public String getKEY31_CN() {
        return KEY31_CN;
    }

    public void setKEY31_CN(String kEY31_CN) {
        KEY31_CN = kEY31_CN;
    }

    public String getKEY3_CN() {
        return KEY3_CN;
    }

    public void setKEY3_CN(String kEY3_CN) {
        KEY3_CN = kEY3_CN;
    }

    public String getKEY4() {
        return KEY4;
    }

    public void setKEY4(String kEY4) {
        KEY4 = kEY4;
    }

    public String getKEY4_CN() {
        return KEY4_CN;
    }

    public void setKEY4_CN(String kEY4_CN) {
        KEY4_CN = kEY4_CN;
    }

    public String getKEY5() {
        return KEY5;
    }

    public void setKEY5(String kEY5) {
        KEY5 = kEY5;
    }

    public String getKEY5_CN() {
        return KEY5_CN;
    }

    public void setKEY5_CN(String kEY5_CN) {
        KEY5_CN = kEY5_CN;
    }

    public String getKEY6() {
        return KEY6;
    }

    public void setKEY6(String kEY6) {
        KEY6 = kEY6;
    }

    public String getKEY6_CN() {
        return KEY6_CN;
    }

    public void setKEY6_CN(String kEY6_CN) {
        KEY6_CN = kEY6_CN;
    }

    public String getKEY7() {
        return KEY7;
    }

    public void setKEY7(String kEY7) {
        KEY7 = kEY7;
    }

    public String getKEY7_CN() {
        return KEY7_CN;
    }

    public void setKEY7_CN(String kEY7_CN) {
        KEY7_CN = kEY7_CN;
    }

    public String getKEY8() {
        return KEY8;
    }

    public void setKEY8(String kEY8) {
        KEY8 = kEY8;
    }

    public String getKEY8_CN() {
        return KEY8_CN;
    }

    public void setKEY8_CN(String kEY8_CN) {
        KEY8_CN = kEY8_CN;
    }

    public String getKEY9() {
        return KEY9;
    }

    public void setKEY9(String kEY9) {
        KEY9 = kEY9;
    }

    public String getKEY9_CN() {
        return KEY9_CN;
    }

    public void setKEY9_CN(String kEY9_CN) {
        KEY9_CN = kEY9_CN;
    }

    public String getLAMP_HRD() {
        return LAMP_HRD;
    }

    public void setLAMP_HRD(String lAMP_HRD) {
        LAMP_HRD = lAMP_HRD;
    }

    public String getLAMP_MAX() {
        return LAMP_MAX;
    }

    public void setLAMP_MAX(String lAMP_MAX) {
        LAMP_MAX = lAMP_MAX;
    }

    public String getLAMP_MIN() {
        return LAMP_MIN;
    }

    public void setLAMP_MIN(String lAMP_MIN) {
        LAMP_MIN = lAMP_MIN;
    }

    public String getLAMP_PO() {
        return LAMP_PO;
    }

    public void setLAMP_PO(String lAMP_PO) {
        LAMP_PO = lAMP_PO;
    }

    public String getLAMP_SPD() {
        return LAMP_SPD;
    }

    public void setLAMP_SPD(String lAMP_SPD) {
        LAMP_SPD = lAMP_SPD;
    }

    public String getLAMP_TIM() {
        return LAMP_TIM;
    }

    public void setLAMP_TIM(String lAMP_TIM) {
        LAMP_TIM = lAMP_TIM;
    }

    public String getLED_INDC() {
        return LED_INDC;
    }

    public void setLED_INDC(String lED_INDC) {
        LED_INDC = lED_INDC;
    }

    public String getLIGHT_COEFF() {
        return LIGHT_COEFF;
    }

    public void setLIGHT_COEFF(String lIGHT_COEFF) {
        LIGHT_COEFF = lIGHT_COEFF;
    }

    public String getLIGHT_SEN() {
        return LIGHT_SEN;
    }

    public void setLIGHT_SEN(String lIGHT_SEN) {
        LIGHT_SEN = lIGHT_SEN;
    }

    public String getLOC_MAC_FLG() {
        return LOC_MAC_FLG;
    }

    public void setLOC_MAC_FLG(String lOC_MAC_FLG) {
        LOC_MAC_FLG = lOC_MAC_FLG;
    }

    public String getLOC_MAC_KEY() {
        return LOC_MAC_KEY;
    }

    public void setLOC_MAC_KEY(String lOC_MAC_KEY) {
        LOC_MAC_KEY = lOC_MAC_KEY;
    }

    public String getLOC_MAC_VAL() {
        return LOC_MAC_VAL;
    }

    public void setLOC_MAC_VAL(String lOC_MAC_VAL) {
        LOC_MAC_VAL = lOC_MAC_VAL;
    }

    /**
     * Returns the address text exactly as set; the case is not normalized.
     */
    public String getMAC() {
        return MAC;
    }

    /**
     * Stores the value as given. An empty string and null are both accepted and remain distinct.
     */
    public void setMAC(String mAC) {
        MAC = mAC;
    }

    public String getMEM_PD() {
        return MEM_PD;
    }

    public void setMEM_PD(String mEM_PD) {
        MEM_PD = mEM_PD;
    }

    public String getMUSIC() {
        return MUSIC;
    }

    public void setMUSIC(String mUSIC) {
        MUSIC = mUSIC;
    }

    /**
     * Returns the stored string as is.
     */
    public String getNET_PSW() {
        return NET_PSW;
    }

    /**
     * Stores the value with no check; toString later prints it in full.
     */
    public void setNET_PSW(String nET_PSW) {
        NET_PSW = nET_PSW;
    }

    /**
     * The OFF_DLY accessors follow the same lexical order as ADJ_TIM, so OFF_DLY10 to OFF_DLY19
     * come right after OFF_DLY1.
     */
    public String getOFF_DLY0() {
        return OFF_DLY0;
    }

    public void setOFF_DLY0(String oFF_DLY0) {
        OFF_DLY0 = oFF_DLY0;
    }

    public String getOFF_DLY1() {
        return OFF_DLY1;
    }

    public void setOFF_DLY1(String oFF_DLY1) {
        OFF_DLY1 = oFF_DLY1;
    }

    public String getOFF_DLY10() {
        return OFF_DLY10;
    }

    public void setOFF_DLY10(String oFF_DLY10) {
        OFF_DLY10 = oFF_DLY10;
    }

    public String getOFF_DLY11() {
        return OFF_DLY11;
    }

    public void setOFF_DLY11(String oFF_DLY11) {
        OFF_DLY11 = oFF_DLY11;
    }

    public String getOFF_DLY12() {
        return OFF_DLY12;
    }

    public void setOFF_DLY12(String oFF_DLY12) {
        OFF_DLY12 = oFF_DLY12;
    }

    public String getOFF_DLY13() {
        return OFF_DLY13;
    }

    public void setOFF_DLY13(String oFF_DLY13) {
        OFF_DLY13 = oFF_DLY13;
    }

    public String getOFF_DLY14() {
        return OFF_DLY14;
    }

    public void setOFF_DLY14(String oFF_DLY14) {
        OFF_DLY14 = oFF_DLY14;
    }

    public String getOFF_DLY15() {
        return OFF_DLY15;
    }

    public void setOFF_DLY15(String oFF_DLY15) {
        OFF_DLY15 = oFF_DLY15;
    }

    public String getOFF_DLY16() {
        return OFF_DLY16;
    }

    public void setOFF_DLY16(String oFF_DLY16) {
        OFF_DLY16 = oFF_DLY16;
    }

    public String getOFF_DLY17() {
        return OFF_DLY17;
    }

    public void setOFF_DLY17(String oFF_DLY17) {
        OFF_DLY17 = oFF_DLY17;
    }

    public String getOFF_DLY18() {
        return OFF_DLY18;
    }

    public void setOFF_DLY18(String oFF_DLY18) {
        OFF_DLY18 = oFF_DLY18;
    }

    public String getOFF_DLY19() {
        return OFF_DLY19;
    }

    public void setOFF_DLY19(String oFF_DLY19) {
        OFF_DLY19 = oFF_DLY19;
    }

    public String getOFF_DLY2() {
        return OFF_DLY2;
    }

    public void setOFF_DLY2(String oFF_DLY2) {
        OFF_DLY2 = oFF_DLY2;
    }

    public String getOFF_DLY20() {
        return OFF_DLY20;
    }

    public void setOFF_DLY20(String oFF_DLY20) {
        OFF_DLY20 = oFF_DLY20;
    }

    public String getOFF_DLY21() {
        return OFF_DLY21;
    }

    public void setOFF_DLY21(String oFF_DLY21) {
        OFF_DLY21 = oFF_DLY21;
    }

    public String getOFF_DLY22() {
        return OFF_DLY22;
    }

    public void setOFF_DLY22(String oFF_DLY22) {
        OFF_DLY22 = oFF_DLY22;
    }

    public String getOFF_DLY23() {
        return OFF_DLY23;
    }

    public void setOFF_DLY23(String oFF_DLY23) {
        OFF_DLY23 = oFF_DLY23;
    }

    public String getOFF_DLY24() {
        return OFF_DLY24;
    }

    public void setOFF_DLY24(String oFF_DLY24) {
        OFF_DLY24 = oFF_DLY24;
    }

    public String getOFF_DLY25() {
        return OFF_DLY25;
    }

    public void setOFF_DLY25(String oFF_DLY25) {
        OFF_DLY25 = oFF_DLY25;
    }

    public String getOFF_DLY26() {
        return OFF_DLY26;
    }

    public void setOFF_DLY26(String oFF_DLY26) {
        OFF_DLY26 = oFF_DLY26;
    }

    public String getOFF_DLY27() {
        return OFF_DLY27;
    }

    public void setOFF_DLY27(String oFF_DLY27) {
        OFF_DLY27 = oFF_DLY27;
    }

    public String getOFF_DLY28() {
        return OFF_DLY28;
    }

    public void setOFF_DLY28(String oFF_DLY28) {
        OFF_DLY28 = oFF_DLY28;
    }

    public String getOFF_DLY29() {
        return OFF_DLY29;
    }

    public void setOFF_DLY29(String oFF_DLY29) {
        OFF_DLY29 = oFF_DLY29;
    }

    public String getOFF_DLY3() {
        return OFF_DLY3;
    }

    public void setOFF_DLY3(String oFF_DLY3) {
        OFF_DLY3 = oFF_DLY3;
    }

    public String getOFF_DLY30() {
        return OFF_DLY30;
    }

    public void setOFF_DLY30(String oFF_DLY30) {
        OFF_DLY30 = oFF_DLY30;
    }

    public String getOFF_DLY31() {
        return OFF_DLY31;
    }

    public void setOFF_DLY31(String oFF_DLY31) {
        OFF_DLY31 = oFF_DLY31;
    }

    public String getOFF_DLY4() {
        return OFF_DLY4;
    }

    public void setOFF_DLY4(String oFF_DLY4) {
        OFF_DLY4 = oFF_DLY4;
    }

    public String getOFF_DLY5() {
        return OFF_DLY5;
    }

    public void setOFF_DLY5(String oFF_DLY5) {
        OFF_DLY5 = oFF_DLY5;
    }

    public String getOFF_DLY6() {
        return OFF_DLY6;
    }

    public void setOFF_DLY6(String oFF_DLY6) {
        OFF_DLY6 = oFF_DLY6;
    }

    public String getOFF_DLY7() {
        return OFF_DLY7;
    }

    public void setOFF_DLY7(String oFF_DLY7) {
        OFF_DLY7 = oFF_DLY7;
    }

    public String getOFF_DLY8() {
        return OFF_DLY8;
    }

    public void setOFF_DLY8(String oFF_DLY8) {
        OFF_DLY8 = oFF_DLY8;
    }

    public String getOFF_DLY9() {
        return OFF_DLY9;
    }

    public void setOFF_DLY9(String oFF_DLY9) {
        OFF_DLY9 = oFF_DLY9;
    }

    /**
     * The ON_DLY accessors are sorted the same way: ON_DLY0, ON_DLY1, then ON_DLY10 through
     * ON_DLY19, then ON_DLY2.
     */
    public String getON_DLY0() {
        return ON_DLY0;
    }

    public void setON_DLY0(String oN_DLY0) {
        ON_DLY0 = oN_DLY0;
    }

    public String getON_DLY1() {
        return ON_DLY1;
    }

    public void setON_DLY1(String oN_DLY1) {
        ON_DLY1 = oN_DLY1;
    }

    public String getON_DLY10() {
        return ON_DLY10;
    }

    public void setON_DLY10(String oN_DLY10) {
        ON_DLY10 = oN_DLY10;
    }

    public String getON_DLY11() {
        return ON_DLY11;
    }

    public void setON_DLY11(String oN_DLY11) {
        ON_DLY11 = oN_DLY11;
    }

    public String getON_DLY12() {
        return ON_DLY12;
    }

    public void setON_DLY12(String oN_DLY12) {
        ON_DLY12 = oN_DLY12;
    }

    public String getON_DLY13() {
        return ON_DLY13;
    }

    public void setON_DLY13(String oN_DLY13) {
        ON_DLY13 = oN_DLY13;
    }

    public String getON_DLY14() {
        return ON_DLY14;
    }

    public void setON_DLY14(String oN_DLY14) {
        ON_DLY14 = oN_DLY14;
    }

    public String getON_DLY15() {
        return ON_DLY15;
    }

    public void setON_DLY15(String oN_DLY15) {
        ON_DLY15 = oN_DLY15;
    }

    public String getON_DLY16() {
        return ON_DLY16;
    }

    public void setON_DLY16(String oN_DLY16) {
        ON_DLY16 = oN_DLY16;
    }

    public String getON_DLY17() {
        return ON_DLY17;
    }

    public void setON_DLY17(String oN_DLY17) {
        ON_DLY17 = oN_DLY17;
    }

    public String getON_DLY18() {
        return ON_DLY18;
    }

    public void setON_DLY18(String oN_DLY18) {
        ON_DLY18 = oN_DLY18;
    }

    public String getON_DLY19() {
        return ON_DLY19;
    }

    public void setON_DLY19(String oN_DLY19) {
        ON_DLY19 = oN_DLY19;
    }

    public String getON_DLY2() {
        return ON_DLY2;
    }

    public void setON_DLY2(String oN_DLY2) {
        ON_DLY2 = oN_DLY2;
    }

    public String getON_DLY20() {
        return ON_DLY20;
    }

    public void setON_DLY20(String oN_DLY20) {
        ON_DLY20 = oN_DLY20;
    }

    public String getON_DLY21() {
        return ON_DLY21;
    }

    public void setON_DLY21(String oN_DLY21) {
        ON_DLY21 = oN_DLY21;
    }

    public String getON_DLY22() {
        return ON_DLY22;
    }

    public void setON_DLY22(String oN_DLY22) {
        ON_DLY22 = oN_DLY22;
    }

    public String getON_DLY23() {
        return ON_DLY23;
    }

    public void setON_DLY23(String oN_DLY23) {
        ON_DLY23 = oN_DLY23;
    }

    public String getON_DLY24() {
        return ON_DLY24;
    }

    public void setON_DLY24(String oN_DLY24) {
        ON_DLY24 = oN_DLY24;
    }

    public String getON_DLY25() {
        return ON_DLY25;
    }

    public void setON_DLY25(String oN_DLY25) {
        ON_DLY25 = oN_DLY25;
    }

    public String getON_DLY26() {
        return ON_DLY26;
    }

    public void setON_DLY26(String oN_DLY26) {
        ON_DLY26 = oN_DLY26;
    }

    public String getON_DLY27() {
        return ON_DLY27;
    }

    public void setON_DLY27(String oN_DLY27) {
        ON_DLY27 = oN_DLY27;
    }

    public String getON_DLY28() {
        return ON_DLY28;
    }

    public void setON_DLY28(String oN_DLY28) {
        ON_DLY28 = oN_DLY28;
    }

    public String getON_DLY29() {
        return ON_DLY29;
    }

    public void setON_DLY29(String oN_DLY29) {
        ON_DLY29 = oN_DLY29;
    }

    public String getON_DLY3() {
        return ON_DLY3;
    }

    public void setON_DLY3(String oN_DLY3) {
        ON_DLY3 = oN_DLY3;
    }

    public String getON_DLY30() {
        return ON_DLY30;
    }

    public void setON_DLY30(String oN_DLY30) {
        ON_DLY30 = oN_DLY30;
    }

    public String getON_DLY31() {
        return ON_DLY31;
    }

    public void setON_DLY31(String oN_DLY31) {
        ON_DLY31 = oN_DLY31;
    }

    public String getON_DLY4() {
        return ON_DLY4;
    }

    public void setON_DLY4(String oN_DLY4) {
        ON_DLY4 = oN_DLY4;
    }

    public String getON_DLY5() {
        return ON_DLY5;
    }

    public void setON_DLY5(String oN_DLY5) {
        ON_DLY5 = oN_DLY5;
    }

    public String getON_DLY6() {
        return ON_DLY6;
    }

    public void setON_DLY6(String oN_DLY6) {
        ON_DLY6 = oN_DLY6;
    }

    public String getON_DLY7() {
        return ON_DLY7;
    }

    public void setON_DLY7(String oN_DLY7) {
        ON_DLY7 = oN_DLY7;
    }

    public String getON_DLY8() {
        return ON_DLY8;
    }

    public void setON_DLY8(String oN_DLY8) {
        ON_DLY8 = oN_DLY8;
    }

    public String getON_DLY9() {
        return ON_DLY9;
    }

    public void setON_DLY9(String oN_DLY9) {
        ON_DLY9 = oN_DLY9;
    }

    /**
     * Reads the flag through the boolean-style getter name, which is why the derived bean property
     * is "open".
     */
    public boolean isOpen() {
        return isOpen;
    }

    /**
     * The parameter is named open, not isOpen, so the bare field name on the left refers to the
     * field without needing "this.".
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getPAIR() {
        return PAIR;
    }

    public void setPAIR(String pAIR) {
        PAIR = pAIR;
    }

    public String getPAIR_ST() {
        return PAIR_ST;
    }

    public void setPAIR_ST(String pAIR_ST) {
        PAIR_ST = pAIR_ST;
    }

    public String getPARAM_PD() {
        return PARAM_PD;
    }

    public void setPARAM_PD(String pARAM_PD) {
        PARAM_PD = pARAM_PD;
    }

    public String getPOWER() {
        return POWER;
    }

    public void setPOWER(String pOWER) {
        POWER = pOWER;
    }

    public String getRELS_DATE() {
        return RELS_DATE;
    }

    public void setRELS_DATE(String rELS_DATE) {
        RELS_DATE = rELS_DATE;
    }

    public String getROOM() {
        return ROOM;
    }

    public void setROOM(String rOOM) {
        ROOM = rOOM;
    }

    public String getROOM_G() {
        return ROOM_G;
    }

    public void setROOM_G(String rOOM_G) {
        ROOM_G = rOOM_G;
    }

    /**
     * Returns the primitive long; a value that was never set reads as 0.
     */
    public long getRoomId() {
        return roomId;
    }

    /**
     * Stores the long as given. No code here relates it to the ROOM or ROOM_G strings.
     */
    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * Reads one fixed slot. To get all 64 scene values a caller needs 64 separate calls, from
     * getSCE0 to getSCE63.
     */
    public String getSCE0() {
        return SCE0;
    }

    public void setSCE0(String sCE0) {
        SCE0 = sCE0;
    }

    public String getSCE1() {
        return SCE1;
    }

    public void setSCE1(String sCE1) {
        SCE1 = sCE1;
    }

    /**
     * In lexical order getSCE10 to getSCE19 sit between getSCE1 and getSCE2, and the later tens
     * follow the same pattern.
     */
    public String getSCE10() {
        return SCE10;
    }

    public void setSCE10(String sCE10) {
        SCE10 = sCE10;
    }

    public String getSCE11() {
        return SCE11;
    }

    public void setSCE11(String sCE11) {
        SCE11 = sCE11;
    }

    public String getSCE12() {
        return SCE12;
    }

    public void setSCE12(String sCE12) {
        SCE12 = sCE12;
    }

    public String getSCE13() {
        return SCE13;
    }

    public void setSCE13(String sCE13) {
        SCE13 = sCE13;
    }

    public String getSCE14() {
        return SCE14;
    }

    public void setSCE14(String sCE14) {
        SCE14 = sCE14;
    }

    public String getSCE15() {
        return SCE15;
    }

    public void setSCE15(String sCE15) {
        SCE15 = sCE15;
    }

    public String getSCE16() {
        return SCE16;
    }

    public void setSCE16(String sCE16) {
        SCE16 = sCE16;
    }

    public String getSCE17() {
        return SCE17;
    }

    public void setSCE17(String sCE17) {
        SCE17 = sCE17;
    }

    public String getSCE18() {
        return SCE18;
    }

    public void setSCE18(String sCE18) {
        SCE18 = sCE18;
    }

    public String getSCE19() {
        return SCE19;
    }

    public void setSCE19(String sCE19) {
        SCE19 = sCE19;
    }

    public String getSCE2() {
        return SCE2;
    }

    public void setSCE2(String sCE2) {
        SCE2 = sCE2;
    }

    public String getSCE20() {
        return SCE20;
    }

    public void setSCE20(String sCE20) {
        SCE20 = sCE20;
    }

    public String getSCE21() {
        return SCE21;
    }

    public void setSCE21(String sCE21) {
        SCE21 = sCE21;
    }

    public String getSCE22() {
        return SCE22;
    }

    public void setSCE22(String sCE22) {
        SCE22 = sCE22;
    }

    public String getSCE23() {
        return SCE23;
    }

    public void setSCE23(String sCE23) {
        SCE23 = sCE23;
    }

    public String getSCE24() {
        return SCE24;
    }

    public void setSCE24(String sCE24) {
        SCE24 = sCE24;
    }

    public String getSCE25() {
        return SCE25;
    }

    public void setSCE25(String sCE25) {
        SCE25 = sCE25;
    }

    public String getSCE26() {
        return SCE26;
    }

    public void setSCE26(String sCE26) {
        SCE26 = sCE26;
    }

    public String getSCE27() {
        return SCE27;
    }

    public void setSCE27(String sCE27) {
        SCE27 = sCE27;
    }

    public String getSCE28() {
        return SCE28;
    }

    public void setSCE28(String sCE28) {
        SCE28 = sCE28;
    }

    public String getSCE29() {
        return SCE29;
    }

    public void setSCE29(String sCE29) {
        SCE29 = sCE29;
    }

    public String getSCE3() {
        return SCE3;
    }

    public void setSCE3(String sCE3) {
        SCE3 = sCE3;
    }

    public String getSCE30() {
        return SCE30;
    }

    public void setSCE30(String sCE30) {
        SCE30 = sCE30;
    }

    public String getSCE31() {
        return SCE31;
    }

    public void setSCE31(String sCE31) {
        SCE31 = sCE31;
    }

    public String getSCE32() {
        return SCE32;
    }

    public void setSCE32(String sCE32) {
        SCE32 = sCE32;
    }

    public String getSCE33() {
        return SCE33;
    }

    public void setSCE33(String sCE33) {
        SCE33 = sCE33;
    }

    public String getSCE34() {
        return SCE34;
    }

    public void setSCE34(String sCE34) {
        SCE34 = sCE34;
    }

    public String getSCE35() {
        return SCE35;
    }

    public void setSCE35(String sCE35) {
        SCE35 = sCE35;
    }

    public String getSCE36() {
        return SCE36;
    }

    public void setSCE36(String sCE36) {
        SCE36 = sCE36;
    }

    public String getSCE37() {
        return SCE37;
    }

    public void setSCE37(String sCE37) {
        SCE37 = sCE37;
    }

    public String getSCE38() {
        return SCE38;
    }

    public void setSCE38(String sCE38) {
        SCE38 = sCE38;
    }

    public String getSCE39() {
        return SCE39;
    }

    public void setSCE39(String sCE39) {
        SCE39 = sCE39;
    }

    public String getSCE4() {
        return SCE4;
    }

    public void setSCE4(String sCE4) {
        SCE4 = sCE4;
    }

    public String getSCE40() {
        return SCE40;
    }

    public void setSCE40(String sCE40) {
        SCE40 = sCE40;
    }

    public String getSCE41() {
        return SCE41;
    }

    public void setSCE41(String sCE41) {
        SCE41 = sCE41;
    }

    public String getSCE42() {
        return SCE42;
    }

    public void setSCE42(String sCE42) {
        SCE42 = sCE42;
    }

    public String getSCE43() {
        return SCE43;
    }

    public void setSCE43(String sCE43) {
        SCE43 = sCE43;
    }

    public String getSCE44() {
        return SCE44;
    }

    public void setSCE44(String sCE44) {
        SCE44 = sCE44;
    }

    public String getSCE45() {
        return SCE45;
    }

    public void setSCE45(String sCE45) {
        SCE45 = sCE45;
    }

    public String getSCE46() {
        return SCE46;
    }

    public void setSCE46(String sCE46) {
        SCE46 = sCE46;
    }

    public String getSCE47() {
        return SCE47;
    }

    public void setSCE47(String sCE47) {
        SCE47 = sCE47;
    }

    public String getSCE48() {
        return SCE48;
    }

    public void setSCE48(String sCE48) {
        SCE48 = sCE48;
    }

    public String getSCE49() {
        return SCE49;
    }

    public void setSCE49(String sCE49) {
        SCE49 = sCE49;
    }

    public String getSCE5() {
        return SCE5;
    }

    public void setSCE5(String sCE5) {
        SCE5 = sCE5;
    }

    public String getSCE50() {
        return SCE50;
    }

    public void setSCE50(String sCE50) {
        SCE50 = sCE50;
    }

    public String getSCE51() {
        return SCE51;
    }

    public void setSCE51(String sCE51) {
        SCE51 = sCE51;
    }

    public String getSCE52() {
        return SCE52;
    }

    public void setSCE52(String sCE52) {
        SCE52 = sCE52;
    }

    public String getSCE53() {
        return SCE53;
    }

    public void setSCE53(String sCE53) {
        SCE53 = sCE53;
    }

    public String getSCE54() {
        return SCE54;
    }

    public void setSCE54(String sCE54) {
        SCE54 = sCE54;
    }

    public String getSCE55() {
        return SCE55;
    }

    public void setSCE55(String sCE55) {
        SCE55 = sCE55;
    }

    public String getSCE56() {
        return SCE56;
    }

    public void setSCE56(String sCE56) {
        SCE56 = sCE56;
    }

    public String getSCE57() {
        return SCE57;
    }

    public void setSCE57(String sCE57) {
        SCE57 = sCE57;
    }

    public String getSCE58() {
        return SCE58;
    }

    public void setSCE58(String sCE58) {
        SCE58 = sCE58;
    }

    public String getSCE59() {
        return SCE59;
    }

    public void setSCE59(String sCE59) {
        SCE59 = sCE59;
    }

    public String getSCE6() {
        return SCE6;
    }

    public void setSCE6(String sCE6) {
        SCE6 = sCE6;
    }

    public String getSCE60() {
        return SCE60;
    }

    public void setSCE60(String sCE60) {
        SCE60 = sCE60;
    }

    public String getSCE61() {
        return SCE61;
    }

    public void setSCE61(String sCE61) {
        SCE61 = sCE61;
    }

    public String getSCE62() {
        return SCE62;
    }

    public void setSCE62(String sCE62) {
        SCE62 = sCE62;
    }

    public String getSCE63() {
        return SCE63;
    }

    public void setSCE63(String sCE63) {
        SCE63 = sCE63;
    }

    public String getSCE7() {
        return SCE7;
    }

    public void setSCE7(String sCE7) {
        SCE7 = sCE7;
    }

    public String getSCE8() {
        return SCE8;
    }

    public void setSCE8(String sCE8) {
        SCE8 = sCE8;
    }

    public String getSCE9() {
        return SCE9;
    }

    public void setSCE9(String sCE9) {
        SCE9 = sCE9;
    }

    public String getSDK_DATE() {
        return SDK_DATE;
    }

    public void setSDK_DATE(String sDK_DATE) {
        SDK_DATE = sDK_DATE;
    }

    /**
     * Returns the SET_ADR_G field, which is independent of ADR_G.
     */
    public String getSET_ADR_G() {
        return SET_ADR_G;
    }

    public void setSET_ADR_G(String sET_ADR_G) {
        SET_ADR_G = sET_ADR_G;
    }

    public String getTIME_SYNC() {
        return TIME_SYNC;
    }

    public void setTIME_SYNC(String tIME_SYNC) {
        TIME_SYNC = tIME_SYNC;
    }

    public String getTRIG_STS() {
        return TRIG_STS;
    }

    public void setTRIG_STS(String tRIG_STS) {
        TRIG_STS = tRIG_STS;
    }

    /**
     * Returns the update-time text as stored, or null if it was never set.
     */
    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Stores any string. Nothing here changes updateTime when other setters run.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the version text unchanged; no numeric comparison is done.
     */
    public String getVER() {
        return VER;
    }

    public void setVER(String vER) {
        VER = vER;
    }

    public String getWORK_STS() {
        return WORK_STS;
    }

    public void setWORK_STS(String wORK_STS) {
        WORK_STS = wORK_STS;
    }

    /**
     * Writes every field into one line in declaration order, not in the lexical order of the
     * accessors. The ids, type, channel and flag are printed bare; every String is wrapped in
     * single quotes, so an unset field prints as 'null'. Values are not escaped, so a value that
     * contains a quote or a comma makes the text ambiguous. Any field added to the class must also
     * be added here, or it silently drops out of the output.
     */
    @Override
    public String toString() {
        // One long chain of + concatenations. With more than three hundred fields the result is
        // large even when most fields are null, because every field still prints its name and
        // 'null'.
        return "DeviceResponse{" +
                "deviceId=" + deviceId +
                ", roomId=" + roomId +
                ", deviceType=" + deviceType +
                ", deviceName='" + deviceName + '\'' +
                ", channel=" + channel +
                ", MAC='" + MAC + '\'' +
                ", ADR_S='" + ADR_S + '\'' +
                ", ADR_G='" + ADR_G + '\'' +
                ", isOpen=" + isOpen +
                ", SET_ADR_G='" + SET_ADR_G + '\'' +
                ", DEV_LOCK='" + DEV_LOCK + '\'' +
                ", FLAG_SCENES='" + FLAG_SCENES + '\'' +
                ", NET_PSW='" + NET_PSW + '\'' +
                ", SCE0='" + SCE0 + '\'' +
                ", SCE1='" + SCE1 + '\'' +
                ", SCE2='" + SCE2 + '\'' +
                ", SCE3='" + SCE3 + '\'' +
                ", SCE4='" + SCE4 + '\'' +
                ", SCE5='" + SCE5 + '\'' +
                ", SCE6='" + SCE6 + '\'' +
                ", SCE7='" + SCE7 + '\'' +
                ", SCE8='" + SCE8 + '\'' +
                ", SCE9='" + SCE9 + '\'' +
                ", SCE10='" + SCE10 + '\'' +
                ", SCE11='" + SCE11 + '\'' +
                ", SCE12='" + SCE12 + '\'' +
                ", SCE13='" + SCE13 + '\'' +
                ", SCE14='" + SCE14 + '\'' +
                ", SCE15='" + SCE15 + '\'' +
                ", SCE16='" + SCE16 + '\'' +
                ", SCE17='" + SCE17 + '\'' +
                ", SCE18='" + SCE18 + '\'' +
                ", SCE19='" + SCE19 + '\'' +
                ", SCE20='" + SCE20 + '\'' +
                ", SCE21='" + SCE21 + '\'' +
                ", SCE22='" + SCE22 + '\'' +
                ", SCE23='" + SCE23 + '\'' +
                ", SCE24='" + SCE24 + '\'' +
                ", SCE25='" + SCE25 + '\'' +
                ", SCE26='" + SCE26 + '\'' +
                ", SCE27='" + SCE27 + '\'' +
                ", SCE28='" + SCE28 + '\'' +
                ", SCE29='" + SCE29 + '\'' +
                ", SCE30='" + SCE30 + '\'' +
                ", SCE31='" + SCE31 + '\'' +
                ", SCE32='" + SCE32 + '\'' +
                ", SCE33='" + SCE33 + '\'' +
                ", SCE34='" + SCE34 + '\'' +
                ", SCE35='" + SCE35 + '\'' +
                ", SCE36='" + SCE36 + '\'' +
                ", SCE37='" + SCE37 + '\'' +
                ", SCE38='" + SCE38 + '\'' +
                ", SCE39='" + SCE39 + '\'' +
                ", SCE40='" + SCE40 + '\'' +
                ", SCE41='" + SCE41 + '\'' +
                ", SCE42='" + SCE42 + '\'' +
                ", SCE43='" + SCE43 + '\'' +
                ", SCE44='" + SCE44 + '\'' +
                ", SCE45='" + SCE45 + '\'' +
                ", SCE46='" + SCE46 + '\'' +
                ", SCE47='" + SCE47 + '\'' +
                ", SCE48='" + SCE48 + '\'' +
                ", SCE49='" + SCE49 + '\'' +
                ", SCE50='" + SCE50 + '\'' +
                ", SCE51='" + SCE51 + '\'' +
                ", SCE52='" + SCE52 + '\'' +
                ", SCE53='" + SCE53 + '\'' +
                ", SCE54='" + SCE54 + '\'' +
                ", SCE55='" + SCE55 + '\'' +
                ", SCE56='" + SCE56 + '\'' +
                ", SCE57='" + SCE57 + '\'' +
                ", SCE58='" + SCE58 + '\'' +
                ", SCE59='" + SCE59 + '\'' +
                ", SCE60='" + SCE60 + '\'' +
                ", SCE61='" + SCE61 + '\'' +
                ", SCE62='" + SCE62 + '\'' +
                ", SCE63='" + SCE63 + '\'' +
                ", MEM_PD='" + MEM_PD + '\'' +
                ", LAMP_PO='" + LAMP_PO + '\'' +
                ", LAMP_MAX='" + LAMP_MAX + '\'' +
                ", LAMP_MIN='" + LAMP_MIN + '\'' +
                ", LAMP_SPD='" + LAMP_SPD + '\'' +
                ", LAMP_TIM='" + LAMP_TIM + '\'' +
                ", VER='" + VER + '\'' +
                ", LAMP_HRD='" + LAMP_HRD + '\'' +
                ", MUSIC='" + MUSIC + '\'' +
                ", FW_UID='" + FW_UID + '\'' +
                ", FW_VER_STR='" + FW_VER_STR + '\'' +
                ", HW_DESCR='" + HW_DESCR + '\'' +
                ", RELS_DATE='" + RELS_DATE + '\'' +
                ", SDK_DATE='" + SDK_DATE + '\'' +
                ", BILINK='" + BILINK + '\'' +
                ", PAIR='" + PAIR + '\'' +
                ", PARAM_PD='" + PARAM_PD + '\'' +
                ", CUR_VAL='" + CUR_VAL + '\'' +
                ", CUR_OVER='" + CUR_OVER + '\'' +
                ", ERRCODE='" + ERRCODE + '\'' +
                ", LOC_MAC_FLG='" + LOC_MAC_FLG + '\'' +
                ", LOC_MAC_VAL='" + LOC_MAC_VAL + '\'' +
                ", LOC_MAC_KEY='" + LOC_MAC_KEY + '\'' +
                ", DEV_TYPE='" + DEV_TYPE + '\'' +
                ", ROOM_G='" + ROOM_G + '\'' +
                ", ROOM='" + ROOM + '\'' +
                ", APP_CFG='" + APP_CFG + '\'' +
                ", TIME_SYNC='" + TIME_SYNC + '\'' +
                ", KEY0='" + KEY0 + '\'' +
                ", KEY1='" + KEY1 + '\'' +
                ", KEY2='" + KEY2 + '\'' +
                ", KEY3='" + KEY3 + '\'' +
                ", KEY4='" + KEY4 + '\'' +
                ", KEY5='" + KEY5 + '\'' +
                ", KEY6='" + KEY6 + '\'' +
                ", KEY7='" + KEY7 + '\'' +
                ", KEY8='" + KEY8 + '\'' +
                ", KEY9='" + KEY9 + '\'' +
                ", KEY10='" + KEY10 + '\'' +
                ", KEY11='" + KEY11 + '\'' +
                ", KEY12='" + KEY12 + '\'' +
                ", KEY13='" + KEY13 + '\'' +
                ", KEY14='" + KEY14 + '\'' +
                ", KEY15='" + KEY15 + '\'' +
                ", KEY16='" + KEY16 + '\'' +
                ", KEY17='" + KEY17 + '\'' +
                ", KEY18='" + KEY18 + '\'' +
                ", KEY19='" + KEY19 + '\'' +
                ", KEY20='" + KEY20 + '\'' +
                ", KEY21='" + KEY21 + '\'' +
                ", KEY22='" + KEY22 + '\'' +
                ", KEY23='" + KEY23 + '\'' +
                ", KEY24='" + KEY24 + '\'' +
                ", KEY25='" + KEY25 + '\'' +
                ", KEY26='" + KEY26 + '\'' +
                ", KEY27='" + KEY27 + '\'' +
                ", KEY28='" + KEY28 + '\'' +
                ", KEY29='" + KEY29 + '\'' +
                ", KEY30='" + KEY30 + '\'' +
                ", KEY31='" + KEY31 + '\'' +
                ", ADJ_TIM0='" + ADJ_TIM0 + '\'' +
                ", ON_DLY0='" + ON_DLY0 + '\'' +
                ", OFF_DLY0='" + OFF_DLY0 + '\'' +
                ", ADJ_TIM1='" + ADJ_TIM1 + '\'' +
                ", ON_DLY1='" + ON_DLY1 + '\'' +
                ", OFF_DLY1='" + OFF_DLY1 + '\'' +
                ", ADJ_TIM2='" + ADJ_TIM2 + '\'' +
                ", ON_DLY2='" + ON_DLY2 + '\'' +
                ", OFF_DLY2='" + OFF_DLY2 + '\'' +
                ", ADJ_TIM3='" + ADJ_TIM3 + '\'' +
                ", ON_DLY3='" + ON_DLY3 + '\'' +
                ", OFF_DLY3='" + OFF_DLY3 + '\'' +
                ", ADJ_TIM4='" + ADJ_TIM4 + '\'' +
                ", ON_DLY4='" + ON_DLY4 + '\'' +
                ", OFF_DLY4='" + OFF_DLY4 + '\'' +
                ", ADJ_TIM5='" + ADJ_TIM5 + '\'' +
                ", ON_DLY5='" + ON_DLY5 + '\'' +
                ", OFF_DLY5='" + OFF_DLY5 + '\'' +
                ", ADJ_TIM6='" + ADJ_TIM6 + '\'' +
                ", ON_DLY6='" + ON_DLY6 + '\'' +
                ", OFF_DLY6='" + OFF_DLY6 + '\'' +
                ", ADJ_TIM7='" + ADJ_TIM7 + '\'' +
                ", ON_DLY7='" + ON_DLY7 + '\'' +
                ", OFF_DLY7='" + OFF_DLY7 + '\'' +
                ", ADJ_TIM8='" + ADJ_TIM8 + '\'' +
                ", ON_DLY8='" + ON_DLY8 + '\'' +
                ", OFF_DLY8='" + OFF_DLY8 + '\'' +
                ", ADJ_TIM9='" + ADJ_TIM9 + '\'' +
                ", ON_DLY9='" + ON_DLY9 + '\'' +
                ", OFF_DLY9='" + OFF_DLY9 + '\'' +
                ", ADJ_TIM10='" + ADJ_TIM10 + '\'' +
                ", ON_DLY10='" + ON_DLY10 + '\'' +
                ", OFF_DLY10='" + OFF_DLY10 + '\'' +
                ", ADJ_TIM11='" + ADJ_TIM11 + '\'' +
                ", ON_DLY11='" + ON_DLY11 + '\'' +
                ", OFF_DLY11='" + OFF_DLY11 + '\'' +
                ", ADJ_TIM12='" + ADJ_TIM12 + '\'' +
                ", ON_DLY12='" + ON_DLY12 + '\'' +
                ", OFF_DLY12='" + OFF_DLY12 + '\'' +
                ", ADJ_TIM13='" + ADJ_TIM13 + '\'' +
                ", ON_DLY13='" + ON_DLY13 + '\'' +
                ", OFF_DLY13='" + OFF_DLY13 + '\'' +
                ", ADJ_TIM14='" + ADJ_TIM14 + '\'' +
                ", ON_DLY14='" + ON_DLY14 + '\'' +
                ", OFF_DLY14='" + OFF_DLY14 + '\'' +
                ", ADJ_TIM15='" + ADJ_TIM15 + '\'' +
                ", ON_DLY15='" + ON_DLY15 + '\'' +
                ", OFF_DLY15='" + OFF_DLY15 + '\'' +
                ", ADJ_TIM16='" + ADJ_TIM16 + '\'' +
                ", ON_DLY16='" + ON_DLY16 + '\'' +
                ", OFF_DLY16='" + OFF_DLY16 + '\'' +
                ", ADJ_TIM17='" + ADJ_TIM17 + '\'' +
                ", ON_DLY17='" + ON_DLY17 + '\'' +
                ", OFF_DLY17='" + OFF_DLY17 + '\'' +
                ", ADJ_TIM18='" + ADJ_TIM18 + '\'' +
                ", ON_DLY18='" + ON_DLY18 + '\'' +
                ", OFF_DLY18='" + OFF_DLY18 + '\'' +
                ", ADJ_TIM19='" + ADJ_TIM19 + '\'' +
                ", ON_DLY19='" + ON_DLY19 + '\'' +
                ", OFF_DLY19='" + OFF_DLY19 + '\'' +
                ", ADJ_TIM20='" + ADJ_TIM20 + '\'' +
                ", ON_DLY20='" + ON_DLY20 + '\'' +
                ", OFF_DLY20='" + OFF_DLY20 + '\'' +
                ", ADJ_TIM21='" + ADJ_TIM21 + '\'' +
                ", ON_DLY21='" + ON_DLY21 + '\'' +
                ", OFF_DLY21='" + OFF_DLY21 + '\'' +
                ", ADJ_TIM22='" + ADJ_TIM22 + '\'' +
                ", ON_DLY22='" + ON_DLY22 + '\'' +
                ", OFF_DLY22='" + OFF_DLY22 + '\'' +
                ", ADJ_TIM23='" + ADJ_TIM23 + '\'' +
                ", ON_DLY23='" + ON_DLY23 + '\'' +
                ", OFF_DLY23='" + OFF_DLY23 + '\'' +
                ", ADJ_TIM24='" + ADJ_TIM24 + '\'' +
                ", ON_DLY24='" + ON_DLY24 + '\'' +
                ", OFF_DLY24='" + OFF_DLY24 + '\'' +
                ", ADJ_TIM25='" + ADJ_TIM25 + '\'' +
                ", ON_DLY25='" + ON_DLY25 + '\'' +
                ", OFF_DLY25='" + OFF_DLY25 + '\'' +
                ", ADJ_TIM26='" + ADJ_TIM26 + '\'' +
                ", ON_DLY26='" + ON_DLY26 + '\'' +
                ", OFF_DLY26='" + OFF_DLY26 + '\'' +
                ", ADJ_TIM27='" + ADJ_TIM27 + '\'' +
                ", ON_DLY27='" + ON_DLY27 + '\'' +
                ", OFF_DLY27='" + OFF_DLY27 + '\'' +
                ", ADJ_TIM28='" + ADJ_TIM28 + '\'' +
                ", ON_DLY28='" + ON_DLY28 + '\'' +
                ", OFF_DLY28='" + OFF_DLY28 + '\'' +
                ", ADJ_TIM29='" + ADJ_TIM29 + '\'' +
                ", ON_DLY29='" + ON_DLY29 + '\'' +
                ", OFF_DLY29='" + OFF_DLY29 + '\'' +
                ", ADJ_TIM30='" + ADJ_TIM30 + '\'' +
                ", ON_DLY30='" + ON_DLY30 + '\'' +
                ", OFF_DLY30='" + OFF_DLY30 + '\'' +
                ", ADJ_TIM31='" + ADJ_TIM31 + '\'' +
                ", ON_DLY31='" + ON_DLY31 + '\'' +
                ", OFF_DLY31='" + OFF_DLY31 + '\'' +
                ", KEY0_CN='" + KEY0_CN + '\'' +
                ", KEY1_CN='" + KEY1_CN + '\'' +
                ", KEY2_CN='" + KEY2_CN + '\'' +
                ", KEY3_CN='" + KEY3_CN + '\'' +
                ", KEY4_CN='" + KEY4_CN + '\'' +
                ", KEY5_CN='" + KEY5_CN + '\'' +
                ", KEY6_CN='" + KEY6_CN + '\'' +
                ", KEY7_CN='" + KEY7_CN + '\'' +
                ", KEY8_CN='" + KEY8_CN + '\'' +
                ", KEY9_CN='" + KEY9_CN + '\'' +
                ", KEY10_CN='" + KEY10_CN + '\'' +
                ", KEY11_CN='" + KEY11_CN + '\'' +
                ", KEY12_CN='" + KEY12_CN + '\'' +
                ", KEY13_CN='" + KEY13_CN + '\'' +
                ", KEY14_CN='" + KEY14_CN + '\'' +
                ", KEY15_CN='" + KEY15_CN + '\'' +
                ", KEY16_CN='" + KEY16_CN + '\'' +
                ", KEY17_CN='" + KEY17_CN + '\'' +
                ", KEY18_CN='" + KEY18_CN + '\'' +
                ", KEY19_CN='" + KEY19_CN + '\'' +
                ", KEY20_CN='" + KEY20_CN + '\'' +
                ", KEY21_CN='" + KEY21_CN + '\'' +
                ", KEY22_CN='" + KEY22_CN + '\'' +
                ", KEY23_CN='" + KEY23_CN + '\'' +
                ", KEY24_CN='" + KEY24_CN + '\'' +
                ", KEY25_CN='" + KEY25_CN + '\'' +
                ", KEY26_CN='" + KEY26_CN + '\'' +
                ", KEY27_CN='" + KEY27_CN + '\'' +
                ", KEY28_CN='" + KEY28_CN + '\'' +
                ", KEY29_CN='" + KEY29_CN + '\'' +
                ", KEY30_CN='" + KEY30_CN + '\'' +
                ", KEY31_CN='" + KEY31_CN + '\'' +
                ", PAIR_ST='" + PAIR_ST + '\'' +
                ", POWER='" + POWER + '\'' +
                ", ERR_CODE='" + ERR_CODE + '\'' +
                ", WORK_STS='" + WORK_STS + '\'' +
                ", DET_AREA='" + DET_AREA + '\'' +
                ", LIGHT_SEN='" + LIGHT_SEN + '\'' +
                ", DIFF_LUX='" + DIFF_LUX + '\'' +
                ", HOLD_TIME='" + HOLD_TIME + '\'' +
                ", LED_INDC='" + LED_INDC + '\'' +
                ", EXIST_SW='" + EXIST_SW + '\'' +
                ", BLK_TIME='" + BLK_TIME + '\'' +
                ", FINAL_SW='" + FINAL_SW + '\'' +
                ", LIGHT_COEFF='" + LIGHT_COEFF + '\'' +
                ", TRIG_STS='" + TRIG_STS + '\'' +
                ", CONN_PAIR='" + CONN_PAIR + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }
}
