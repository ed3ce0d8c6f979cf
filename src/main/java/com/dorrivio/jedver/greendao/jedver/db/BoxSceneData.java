/*
 * Holds one record made of a nullable Long id, a primitive long boxId and sixty-four independent
 * String slots named SCE0 through SCE63. Values enter through the full-argument constructor or the
 * per-field setters, and leave through the per-field getters or toString. No method reads one
 * field to decide another or checks any value, so the slots never interact: each is written only
 * by the constructor or its own setter, and read only by its own getter or by toString. The object
 * is Serializable with a fixed serialVersionUID and extends DataBean.
 */
package com.dorrivio.jedver.greendao.jedver.db;

import java.io.Serializable;

/**
 * Because the class implements Serializable, every non-static, non-transient field declared here
 * goes into Java serialization, including all sixty-four slots. A null slot comes back as null,
 * not as an empty string, and keeping serialVersionUID at 1L lets a stream written before a field
 * was added still be read, with the new field left at its default.
 */
public class BoxSceneData extends DataBean implements Serializable {
    // 版本uid
    private static final long serialVersionUID = 1L;
    /* id */
    private Long id;

    /**
     * 控制盒id
     */
    private long boxId;

    /**
     * SCE0 to SCE63 are separate fields rather than an array, so code that needs slot n must call
     * the getter or setter with that number in its name. There is no index-based accessor, and
     * every slot is null after the no-arg constructor until its setter runs.
     */
    private String SCE0;
    private String SCE1;
    private String SCE2;
    private String SCE3;
    private String SCE4;
    private String SCE5;
    private String SCE6;
    private String SCE7;
    private String SCE8;
    private String SCE9;
    private String SCE10;
    private String SCE11;
    private String SCE12;
    private String SCE13;
    private String SCE14;
    private String SCE15;
    private String SCE16;
    private String SCE17;
    private String SCE18;
    private String SCE19;
    private String SCE20;
    private String SCE21;
    private String SCE22;
    private String SCE23;
    private String SCE24;
    private String SCE25;
    private String SCE26;
    private String SCE27;
    private String SCE28;
    private String SCE29;
    private String SCE30;
    private String SCE31;
    private String SCE32;
    private String SCE33;
    private String SCE34;
    private String SCE35;
    private String SCE36;
    private String SCE37;
    private String SCE38;
    private String SCE39;
    private String SCE40;
    private String SCE41;
    private String SCE42;
    private String SCE43;
    private String SCE44;
    private String SCE45;
    private String SCE46;
    private String SCE47;
    private String SCE48;
    private String SCE49;
    private String SCE50;
    private String SCE51;
    private String SCE52;
    private String SCE53;
    private String SCE54;
    private String SCE55;
    private String SCE56;
    private String SCE57;
    private String SCE58;
    private String SCE59;
    private String SCE60;
    private String SCE61;
    private String SCE62;
    /**
     * SCE63 is the last slot. Adding a slot means changing the field list, the constructor
     * signature and body, a getter, a setter and toString, which only hand editing keeps in step.
     */
    private String SCE63;
    /**
     * Parameters come as id, boxId, then the slots in numeric order, so slot n is parameter n+3:
     * SCE0 is the third argument and SCE63 the sixty-sixth. All slot parameters are String, so two
     * values passed in swapped positions still compile and silently land in the wrong slots. A
     * null id is accepted, but a null Long passed for the primitive boxId fails with
     * NullPointerException on unboxing at the call site.
     */
    public BoxSceneData(Long id, long boxId, String SCE0, String SCE1, String SCE2,
            String SCE3, String SCE4, String SCE5, String SCE6, String SCE7, String SCE8,
            String SCE9, String SCE10, String SCE11, String SCE12, String SCE13,
            String SCE14, String SCE15, String SCE16, String SCE17, String SCE18,
            String SCE19, String SCE20, String SCE21, String SCE22, String SCE23,
            String SCE24, String SCE25, String SCE26, String SCE27, String SCE28,
            String SCE29, String SCE30, String SCE31, String SCE32, String SCE33,
            String SCE34, String SCE35, String SCE36, String SCE37, String SCE38,
            String SCE39, String SCE40, String SCE41, String SCE42, String SCE43,
            String SCE44, String SCE45, String SCE46, String SCE47, String SCE48,
            String SCE49, String SCE50, String SCE51, String SCE52, String SCE53,
            String SCE54, String SCE55, String SCE56, String SCE57, String SCE58,
            String SCE59, String SCE60, String SCE61, String SCE62, String SCE63) {
        // Values are stored as given, with no copying, trimming or validation. Sharing the
        // caller's String references has no side effect because String is immutable.
        this.id = id;
        this.boxId = boxId;
        // The slot assignments follow the parameter order one line per slot; a slot left out here
        // would stay null even when the caller passes a value.
        this.SCE0 = SCE0;
        this.SCE1 = SCE1;
        this.SCE2 = SCE2;
        this.SCE3 = SCE3;
        this.SCE4 = SCE4;
        this.SCE5 = SCE5;
        this.SCE6 = SCE6;
        this.SCE7 = SCE7;
        this.SCE8 = SCE8;
        this.SCE9 = SCE9;
        this.SCE10 = SCE10;
        this.SCE11 = SCE11;
        this.SCE12 = SCE12;
        this.SCE13 = SCE13;
        this.SCE14 = SCE14;
        this.SCE15 = SCE15;
        this.SCE16 = SCE16;
        this.SCE17 = SCE17;
        this.SCE18 = SCE18;
        this.SCE19 = SCE19;
        this.SCE20 = SCE20;
        this.SCE21 = SCE21;
        this.SCE22 = SCE22;
        this.SCE23 = SCE23;
        this.SCE24 = SCE24;
        this.SCE25 = SCE25;
        this.SCE26 = SCE26;
        this.SCE27 = SCE27;
        this.SCE28 = SCE28;
        this.SCE29 = SCE29;
        this.SCE30 = SCE30;
        this.SCE31 = SCE31;
        this.SCE32 = SCE32;
        this.SCE33 = SCE33;
        this.SCE34 = SCE34;
        this.SCE35 = SCE35;
        this.SCE36 = SCE36;
        this.SCE37 = SCE37;
        this.SCE38 = SCE38;
        this.SCE39 = SCE39;
        this.SCE40 = SCE40;
        this.SCE41 = SCE41;
        this.SCE42 = SCE42;
        this.SCE43 = SCE43;
        this.SCE44 = SCE44;
        this.SCE45 = SCE45;
        this.SCE46 = SCE46;
        this.SCE47 = SCE47;
        this.SCE48 = SCE48;
        this.SCE49 = SCE49;
        this.SCE50 = SCE50;
        this.SCE51 = SCE51;
        this.SCE52 = SCE52;
        this.SCE53 = SCE53;
        this.SCE54 = SCE54;
        this.SCE55 = SCE55;
        this.SCE56 = SCE56;
        this.SCE57 = SCE57;
        this.SCE58 = SCE58;
        this.SCE59 = SCE59;
        this.SCE60 = SCE60;
        this.SCE61 = SCE61;
        this.SCE62 = SCE62;
        // After this line every field declared in the class holds the caller's value; nothing else
        // is computed.
        this.SCE63 = SCE63;
    }

    /**
     * Returns the primitive value, so an instance built with the no-arg constructor reports 0,
     * which cannot be told apart from an explicit 0.
     */
    public long getBoxId() {
        return this.boxId;
    }

    /**
     * May return null, either after the no-arg constructor or when null was passed in. Assigning
     * the result to a long unboxes it and throws NullPointerException in that case.
     */
    public Long getId() {
        return this.id;
    }

    /**
     * The getters are sorted as text, not by number: SCE0, SCE1, SCE10 through SCE19, then SCE2,
     * SCE20 and so on. Each returns its own field unchanged, so a null slot comes back as null
     * with no default substituted.
     */
    public String getSCE0() {
        return this.SCE0;
    }

    public String getSCE1() {
        return this.SCE1;
    }

    /**
     * getSCE10 comes right after getSCE1 because of that text order; the SCE1x block runs until
     * getSCE19.
     */
    public String getSCE10() {
        return this.SCE10;
    }

    public String getSCE11() {
        return this.SCE11;
    }

    public String getSCE12() {
        return this.SCE12;
    }

    public String getSCE13() {
        return this.SCE13;
    }

    public String getSCE14() {
        return this.SCE14;
    }

    public String getSCE15() {
        return this.SCE15;
    }

    public String getSCE16() {
        return this.SCE16;
    }

    public String getSCE17() {
        return this.SCE17;
    }

    public String getSCE18() {
        return this.SCE18;
    }

    public String getSCE19() {
        return this.SCE19;
    }

    /**
     * getSCE2 is found here, after the whole SCE1x block, not next to getSCE1.
     */
    public String getSCE2() {
        return this.SCE2;
    }

    public String getSCE20() {
        return this.SCE20;
    }

    public String getSCE21() {
        return this.SCE21;
    }

    public String getSCE22() {
        return this.SCE22;
    }

    public String getSCE23() {
        return this.SCE23;
    }

    public String getSCE24() {
        return this.SCE24;
    }

    public String getSCE25() {
        return this.SCE25;
    }

    public String getSCE26() {
        return this.SCE26;
    }

    public String getSCE27() {
        return this.SCE27;
    }

    public String getSCE28() {
        return this.SCE28;
    }

    public String getSCE29() {
        return this.SCE29;
    }

    /**
     * The same pattern repeats for each leading digit: getSCE3 follows getSCE29, and getSCE4
     * follows getSCE39.
     */
    public String getSCE3() {
        return this.SCE3;
    }

    public String getSCE30() {
        return this.SCE30;
    }

    public String getSCE31() {
        return this.SCE31;
    }

    public String getSCE32() {
        return this.SCE32;
    }

    public String getSCE33() {
        return this.SCE33;
    }

    public String getSCE34() {
        return this.SCE34;
    }

    public String getSCE35() {
        return this.SCE35;
    }

    public String getSCE36() {
        return this.SCE36;
    }

    public String getSCE37() {
        return this.SCE37;
    }

    public String getSCE38() {
        return this.SCE38;
    }

    public String getSCE39() {
        return this.SCE39;
    }

    public String getSCE4() {
        return this.SCE4;
    }

    public String getSCE40() {
        return this.SCE40;
    }

    public String getSCE41() {
        return this.SCE41;
    }

    public String getSCE42() {
        return this.SCE42;
    }

    public String getSCE43() {
        return this.SCE43;
    }

    public String getSCE44() {
        return this.SCE44;
    }

    public String getSCE45() {
        return this.SCE45;
    }

    public String getSCE46() {
        return this.SCE46;
    }

    public String getSCE47() {
        return this.SCE47;
    }

    public String getSCE48() {
        return this.SCE48;
    }

    public String getSCE49() {
        return this.SCE49;
    }

    public String getSCE5() {
        return this.SCE5;
    }

    public String getSCE50() {
        return this.SCE50;
    }

    public String getSCE51() {
        return this.SCE51;
    }

    public String getSCE52() {
        return this.SCE52;
    }

    public String getSCE53() {
        return this.SCE53;
    }

    public String getSCE54() {
        return this.SCE54;
    }

    public String getSCE55() {
        return this.SCE55;
    }

    public String getSCE56() {
        return this.SCE56;
    }

    public String getSCE57() {
        return this.SCE57;
    }

    public String getSCE58() {
        return this.SCE58;
    }

    public String getSCE59() {
        return this.SCE59;
    }

    public String getSCE6() {
        return this.SCE6;
    }

    public String getSCE60() {
        return this.SCE60;
    }

    public String getSCE61() {
        return this.SCE61;
    }

    public String getSCE62() {
        return this.SCE62;
    }

    /**
     * getSCE63 ends the SCE6x block, and the single-digit getters SCE7, SCE8 and SCE9 come after
     * it, closing the getter section.
     */
    public String getSCE63() {
        return this.SCE63;
    }

    public String getSCE7() {
        return this.SCE7;
    }

    public String getSCE8() {
        return this.SCE8;
    }

    public String getSCE9() {
        return this.SCE9;
    }

    /**
     * Accepts any long, including 0 and negatives. The class never relates boxId to id or checks
     * it against anything.
     */
    public void setBoxId(long boxId) {
        this.boxId = boxId;
    }

    /**
     * Accepts null, which puts the id back in the state getId reports after the no-arg
     * constructor.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The setters use the same text order as the getters. Each replaces only its own slot, null
     * included, and a null slot later prints as 'null' in toString.
     */
    public void setSCE0(String SCE0) {
        this.SCE0 = SCE0;
    }

    public void setSCE1(String SCE1) {
        this.SCE1 = SCE1;
    }

    public void setSCE10(String SCE10) {
        this.SCE10 = SCE10;
    }

    public void setSCE11(String SCE11) {
        this.SCE11 = SCE11;
    }

    public void setSCE12(String SCE12) {
        this.SCE12 = SCE12;
    }

    public void setSCE13(String SCE13) {
        this.SCE13 = SCE13;
    }

    public void setSCE14(String SCE14) {
        this.SCE14 = SCE14;
    }

    public void setSCE15(String SCE15) {
        this.SCE15 = SCE15;
    }

    public void setSCE16(String SCE16) {
        this.SCE16 = SCE16;
    }

    public void setSCE17(String SCE17) {
        this.SCE17 = SCE17;
    }

    public void setSCE18(String SCE18) {
        this.SCE18 = SCE18;
    }

    public void setSCE19(String SCE19) {
        this.SCE19 = SCE19;
    }

    public void setSCE2(String SCE2) {
        this.SCE2 = SCE2;
    }

    public void setSCE20(String SCE20) {
        this.SCE20 = SCE20;
    }

    public void setSCE21(String SCE21) {
        this.SCE21 = SCE21;
    }

    public void setSCE22(String SCE22) {
        this.SCE22 = SCE22;
    }

    public void setSCE23(String SCE23) {
        this.SCE23 = SCE23;
    }

    public void setSCE24(String SCE24) {
        this.SCE24 = SCE24;
    }

    public void setSCE25(String SCE25) {
        this.SCE25 = SCE25;
    }

    public void setSCE26(String SCE26) {
        this.SCE26 = SCE26;
    }

    public void setSCE27(String SCE27) {
        this.SCE27 = SCE27;
    }

    public void setSCE28(String SCE28) {
        this.SCE28 = SCE28;
    }

    public void setSCE29(String SCE29) {
        this.SCE29 = SCE29;
    }

    /**
     * setSCE3 follows setSCE29 for the same text-order reason as the getters.
     */
    public void setSCE3(String SCE3) {
        this.SCE3 = SCE3;
    }

    public void setSCE30(String SCE30) {
        this.SCE30 = SCE30;
    }

    public void setSCE31(String SCE31) {
        this.SCE31 = SCE31;
    }

    public void setSCE32(String SCE32) {
        this.SCE32 = SCE32;
    }

    public void setSCE33(String SCE33) {
        this.SCE33 = SCE33;
    }

    public void setSCE34(String SCE34) {
        this.SCE34 = SCE34;
    }

    public void setSCE35(String SCE35) {
        this.SCE35 = SCE35;
    }

    public void setSCE36(String SCE36) {
        this.SCE36 = SCE36;
    }

    public void setSCE37(String SCE37) {
        this.SCE37 = SCE37;
    }

    public void setSCE38(String SCE38) {
        this.SCE38 = SCE38;
    }

    public void setSCE39(String SCE39) {
        this.SCE39 = SCE39;
    }

    public void setSCE4(String SCE4) {
        this.SCE4 = SCE4;
    }

    public void setSCE40(String SCE40) {
        this.SCE40 = SCE40;
    }

    public void setSCE41(String SCE41) {
        this.SCE41 = SCE41;
    }

    public void setSCE42(String SCE42) {
        this.SCE42 = SCE42;
    }

    public void setSCE43(String SCE43) {
        this.SCE43 = SCE43;
    }

    public void setSCE44(String SCE44) {
        this.SCE44 = SCE44;
    }

    public void setSCE45(String SCE45) {
        this.SCE45 = SCE45;
    }

    public void setSCE46(String SCE46) {
        this.SCE46 = SCE46;
    }

    public void setSCE47(String SCE47) {
        this.SCE47 = SCE47;
    }

    public void setSCE48(String SCE48) {
        this.SCE48 = SCE48;
    }

    public void setSCE49(String SCE49) {
        this.SCE49 = SCE49;
    }

    public void setSCE5(String SCE5) {
        this.SCE5 = SCE5;
    }

    public void setSCE50(String SCE50) {
        this.SCE50 = SCE50;
    }

    public void setSCE51(String SCE51) {
        this.SCE51 = SCE51;
    }

    public void setSCE52(String SCE52) {
        this.SCE52 = SCE52;
    }

    public void setSCE53(String SCE53) {
        this.SCE53 = SCE53;
    }

    public void setSCE54(String SCE54) {
        this.SCE54 = SCE54;
    }

    public void setSCE55(String SCE55) {
        this.SCE55 = SCE55;
    }

    public void setSCE56(String SCE56) {
        this.SCE56 = SCE56;
    }

    public void setSCE57(String SCE57) {
        this.SCE57 = SCE57;
    }

    public void setSCE58(String SCE58) {
        this.SCE58 = SCE58;
    }

    public void setSCE59(String SCE59) {
        this.SCE59 = SCE59;
    }

    public void setSCE6(String SCE6) {
        this.SCE6 = SCE6;
    }

    public void setSCE60(String SCE60) {
        this.SCE60 = SCE60;
    }

    public void setSCE61(String SCE61) {
        this.SCE61 = SCE61;
    }

    public void setSCE62(String SCE62) {
        this.SCE62 = SCE62;
    }

    public void setSCE63(String SCE63) {
        this.SCE63 = SCE63;
    }

    public void setSCE7(String SCE7) {
        this.SCE7 = SCE7;
    }

    public void setSCE8(String SCE8) {
        this.SCE8 = SCE8;
    }

    /**
     * setSCE9 is the last slot setter; setSCE63 appears earlier, before setSCE7.
     */
    public void setSCE9(String SCE9) {
        this.SCE9 = SCE9;
    }

    /**
     * Unlike the accessors, the output lists fields in numeric order: id, boxId, then SCE0 through
     * SCE63.
     */
    @Override
    public String toString() {
        // Built by plain string concatenation, where a null operand becomes the text null. For a
        // no-arg instance the output starts BoxSceneData{id=null, boxId=0, SCE0='null',
        // SCE1='null'. A null slot and a slot holding the four-character text null print the same,
        // so the output cannot tell them apart.
        return "BoxSceneData{" +
                "id=" + id +
                ", boxId=" + boxId +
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
                '}';
    }

    /**
     * Leaves id null, boxId 0 and every slot null; callers fill the fields through the setters
     * afterwards.
     */
    public BoxSceneData() {
    }
}
