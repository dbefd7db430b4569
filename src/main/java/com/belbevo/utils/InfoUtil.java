/*
 * Resolves a numeric school id to a group id string, and a group id to a disclaimer page URL,
 * using two hard-coded HashMaps. Both lookups are static and build their map again on every call,
 * so nothing is cached between calls and the tables cannot change at runtime. The two can be
 * chained: getGroupId(10) gives "jsb", and getDisclaimerUrl("jsb") then gives that group's URL.
 * Any id or group missing from a table yields null.
 */
package com.belbevo.utils;

import java.util.HashMap;
import java.util.Map;

public class InfoUtil {
    private static InfoUtil infoUtil;


    //constructor
    private InfoUtil() {

    }

    /**
     * Creates the single instance on the first call and returns it afterwards; the instance
     * carries no state, because every lookup is a static method.
     */
    public static InfoUtil getInstance() {
        if (infoUtil == null) {
            infoUtil = new InfoUtil();
        }
        return infoUtil;
    }

    //To get group id for the corresponding school id

    public static String getGroupId(int schoolId){
        // The int is boxed to Integer for the HashMap lookup; ids outside 1 to 161 return null, so
        // callers have to handle a school that is not listed.
        return getGroupIdHash().get(schoolId);
    }

    public static String getDisclaimerUrl(String groupId){
        // Only seven group ids have a disclaimer URL, and every other group, including "demo",
        // gets null. Three of those keys (mlzsrk, mlzsh, dpsbti) do not occur as values in the
        // school-id table.
        return getDisclaimerHash().get(groupId);
    }

    /**
     * Keys are group ids matched exactly and case-sensitively by the HashMap, so "Manthan" would
     * not find the "manthan" entry.
     */
    private static Map<String,String> getDisclaimerHash() {
        Map<String,String> disclaimerUrlMap = new HashMap<>();
        /*
        *<key, Value>
        * <group id, Disclaimer url>
        */
        disclaimerUrlMap.put("manthan", "http://school-a.example/online-fee-payment.php");
        // School id 10 maps to "jsb", so that school resolves to this entry.
        disclaimerUrlMap.put("jsb", "http://school-b.example/online_school_fee_payment.pdf");
        disclaimerUrlMap.put("dpsmihan", "http://school-c.example/Terms-and-Conditions-For-Online-Payments");
        disclaimerUrlMap.put("sunbeam", "http://school-d.example/page.php?PAGE=30");
        disclaimerUrlMap.put("mlzsrk", "http://school-e.example/Online-Fee-Payment");
        disclaimerUrlMap.put("mlzsh", "http://school-f.example/Online-Fee-Payment");
        disclaimerUrlMap.put("dpsbti", "http://forms.example/school-g/index.html");


        return disclaimerUrlMap;
    }

    /**
     * Ids run without gaps from 1 to 161 with one group id each; a put that reuses an existing id
     * would silently replace the earlier value, so each id must stay unique.
     */
    private static Map<Integer,String> getGroupIdHash() {
        Map<Integer,String> groupIdMap = new HashMap<>();
        /*
        *<key, Value>
        * <School id, Group id>
        */


        groupIdMap.put(1, "demo");

        /*Dps Group*/
        groupIdMap.put(2, "dpsharidwar");
        groupIdMap.put(3, "dpscoimbatore");
        groupIdMap.put(4, "dpspatna");
        groupIdMap.put(5, "dpspune");
        groupIdMap.put(6, "dpsludhiana");


        groupIdMap.put(7, "dmps");
        groupIdMap.put(8, "stmarks");
        groupIdMap.put(9, "the_sagar");
        // School 10's group also has a disclaimer entry, so getDisclaimerUrl(getGroupId(10))
        // returns a URL rather than null.
        groupIdMap.put(10, "jsb");
        groupIdMap.put(11, "jaipurianow");
        groupIdMap.put(12, "dpsnagpur");
        groupIdMap.put(13, "ahpvsedehradun");
        groupIdMap.put(14, "gps");
        groupIdMap.put(15, "alsadiqschool");
        groupIdMap.put(16, "bbpsv");
        groupIdMap.put(17, "dpspatiala");
        groupIdMap.put(18, "ssbhuj");

        groupIdMap.put(19, "bbpsmv");
        groupIdMap.put(20, "mmsmv");
        groupIdMap.put(21, "lfps");
        groupIdMap.put(22, "adani");
        groupIdMap.put(23, "avvsurat");
        groupIdMap.put(24, "lsabissau");
        groupIdMap.put(25, "jbacademy");
        groupIdMap.put(26, "takshila");
        groupIdMap.put(27, "asiaschool");
        groupIdMap.put(28, "smsmayurvihar");

        groupIdMap.put(29, "nwsgzb");
        groupIdMap.put(30, "shemford");

        groupIdMap.put(31, "balsamacademy");

        groupIdMap.put(32, "dpsgfbd");
        groupIdMap.put(33, "srcsagra");
        groupIdMap.put(34, "spv");
        groupIdMap.put(35, "preludeagra");

        groupIdMap.put(36, "sisabohar");
        groupIdMap.put(37, "rkva");
        groupIdMap.put(38, "dpsbharuch");
        groupIdMap.put(39, "dpsvadodara");
        groupIdMap.put(40, "dpsharni");

        groupIdMap.put(41, "lpsglobal");
        groupIdMap.put(42, "nhgoel");
        groupIdMap.put(43, "abhinavschool");
        groupIdMap.put(44, "tcw");
        groupIdMap.put(45, "aspam");
        groupIdMap.put(46, "grammartvm");
        groupIdMap.put(47, "lspsr");
        groupIdMap.put(48, "oxfordgoa");
        groupIdMap.put(49, "aspampre");
        groupIdMap.put(50, "lfis");
        groupIdMap.put(51, "spstapi");
        groupIdMap.put(52, "pws");
        groupIdMap.put(53, "bbsb");
        groupIdMap.put(54, "sanskarws");
        groupIdMap.put(55, "oaktree");
        groupIdMap.put(56, "studyhall");
        groupIdMap.put(57, "dpsujjain");
        groupIdMap.put(58, "kcpn");
        groupIdMap.put(59, "kcgsd");
        groupIdMap.put(60, "bissurat");
        groupIdMap.put(61, "svsssl");
        groupIdMap.put(62, "athena");
        // School 63 maps to "dpsmihan", which is one of the keys in the disclaimer table.
        groupIdMap.put(63, "dpsmihan");

        groupIdMap.put(64, "bluebellsps");
        groupIdMap.put(65, "bluebellsmodel");
        groupIdMap.put(66, "bluebellsprep");
        groupIdMap.put(67, "vchf");
        groupIdMap.put(68, "sdpsurat");


        groupIdMap.put(69, "bism");
        groupIdMap.put(70, "jpsd");
        groupIdMap.put(71, "jpsv");
        groupIdMap.put(72, "jpsp");
        groupIdMap.put(73, "jpsb");
        groupIdMap.put(74, "mgwvs");
        groupIdMap.put(75, "dpspataudi");
        groupIdMap.put(76, "gis");
        groupIdMap.put(77, "dpsnagpurcity");
        groupIdMap.put(78, "bbisgannaur");
        groupIdMap.put(79, "gdgisj");
        groupIdMap.put(80, "dpsindirapuram");
        groupIdMap.put(81, "dpsmrc");
        groupIdMap.put(82, "gdglko");
        groupIdMap.put(83, "dpsabohar");
        groupIdMap.put(84, "dpsdehradun");
        groupIdMap.put(85, "dpsdurg");
        groupIdMap.put(86, "bis");
        groupIdMap.put(87, "gcisbatala");
        groupIdMap.put(88, "shamit");
        groupIdMap.put(89, "gdgbhiwadi");
        groupIdMap.put(90, "tlkschool");
        groupIdMap.put(91, "tihs");
        groupIdMap.put(92, "tvis");
        groupIdMap.put(93, "usggzb");
        groupIdMap.put(94, "vega");
        groupIdMap.put(95, "gdgkanpur");
        groupIdMap.put(96, "gdgmuzaffarnagar");
        groupIdMap.put(97, "ivyworld");
        groupIdMap.put(98, "ipsjind");
        groupIdMap.put(99, "indus_rohtak");
        groupIdMap.put(100, "stmarypune");

        /*Manthan School*/

        groupIdMap.put(101,"manthan");
        groupIdMap.put(102,"dpsallahabad");
        groupIdMap.put(103,"jgi");
        groupIdMap.put(104,"aws");
        groupIdMap.put(105,"dpspanipat");
        groupIdMap.put(106,"dpsrewari");
        groupIdMap.put(107,"dpssirsa");
        groupIdMap.put(108,"dpsmeerut");
        groupIdMap.put(109,"dpswsne");
        groupIdMap.put(110,"dpsdurgapur");
        groupIdMap.put(111,"gdgagra");
        groupIdMap.put(112,"gdggzb");
        // Values are compared case-sensitively, so "leBlond" with its capital B has to be matched
        // exactly by any lookup that uses it.
        groupIdMap.put(113,"leBlond");
        groupIdMap.put(114,"jpslakhaura");
        groupIdMap.put(115,"jpsmotihari");
        groupIdMap.put(116,"ranbilaspur");
        groupIdMap.put(117,"ranrudrapur");
        groupIdMap.put(118,"sdjain");
        groupIdMap.put(119,"sdjpalsana");
        groupIdMap.put(120, "sisj");
        groupIdMap.put(121, "svhs");
        groupIdMap.put(122, "stg");
        groupIdMap.put(123, "sapphire");
        groupIdMap.put(124, "sehwagschool");
        groupIdMap.put(125, "sgsfbd");
        groupIdMap.put(126, "sjis");
        groupIdMap.put(127, "slps");
        groupIdMap.put(128, "skd");
        groupIdMap.put(129, "sksps");
        groupIdMap.put(130, "sksws");
        groupIdMap.put(131, "srsis");
        groupIdMap.put(132, "edmunds");
        // School 133 maps to "sunbeam", another group with a disclaimer entry.
        groupIdMap.put(133, "sunbeam");
        groupIdMap.put(134, "sws");
        groupIdMap.put(135, "stxavier");
        groupIdMap.put(136, "scs_ggn");
        groupIdMap.put(137, "takshilaes");
        groupIdMap.put(138, "edunextschool");
        groupIdMap.put(139, "edunextian");
        groupIdMap.put(140, "dpsgaya");
        groupIdMap.put(141, "mayoor");
        groupIdMap.put(142,"mdh");
        groupIdMap.put(143,"mcsdwarka");
        groupIdMap.put(144,"dpstapi");
        groupIdMap.put(145,"dpssurat");
        groupIdMap.put(146,"dpsvaranasi");
        groupIdMap.put(147,"tbsv");
        groupIdMap.put(148,"dpsbilaspur");
        groupIdMap.put(149,"dpsbal");
        groupIdMap.put(150, "dpsnashik");
        groupIdMap.put(151, "shisgroup");

        groupIdMap.put(152, "sps");
        groupIdMap.put(153, "bbisdw");

        groupIdMap.put(154, "sarvottam");

        // Group ids can share a prefix, such as 154 "sarvottam" and 155 "sarvottam_belbevo5";
        // lookups compare whole strings, so these are separate groups.
        groupIdMap.put(155, "sarvottam_belbevo5");
        // "demodpsharidwar" is a separate key from both 1 "demo" and 2 "dpsharidwar".
        groupIdMap.put(156, "demodpsharidwar");

        groupIdMap.put(157, "dpsanand");

        groupIdMap.put(158, "sbsgroup");

        groupIdMap.put(159, "aiiss");

        groupIdMap.put(160, "dlfwsgn");

        // 161 is the highest id. Adding a school means another put here with the next id, plus a
        // disclaimer entry if that group needs one.
        groupIdMap.put(161, "cisd");


        return groupIdMap;
    }
}
