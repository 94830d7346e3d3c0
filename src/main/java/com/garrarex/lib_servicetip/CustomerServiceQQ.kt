/*
 * Returns a customer-service QQ number for a company name by substring matching, testing pairs of
 * name fragments in a fixed order.
 */
package com.garrarex.lib_servicetip

object CustomerServiceQQ {
    /**
     * The first match wins, so the longer fragment tested in the sixth branch is caught before the
     * shorter seventh one. A name matching nothing falls back to the first number.
     */
    fun getQQByCompanyName(companyName:String):String{
        return if (companyName.contains("上翼技术")||companyName.contains("上海诚音")) {
            "1000000001"
        } else if (companyName.contains("上海聆励")||companyName.contains("上海啸览")) {
            "1000000002"
        } else if (companyName.contains("上海航慕")||companyName.contains("上海追书")) {
            "1000000003"
        } else if (companyName.contains("全美联合")||companyName.contains("上海翼询")) {
            "1000000004"
        } else if (companyName.contains("上海青灯")||companyName.contains("上海葵信")) {
            "1000000005"
        } else if (companyName.contains("爱剪辑影视")||companyName.contains("上翼教育")) {
            "1000000006"
        } else if (companyName.contains("爱剪辑")) {
            "1000000007"
        }else{
            "1000000001"
        }
    }
}
