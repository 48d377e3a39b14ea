/*
 * Turns a numeric result code from a request result into a Chinese message for display. Any
 * non-empty message that came with the result wins, and only otherwise is the code looked up. The
 * lookup is one switch over the integer constants inherited from ResultCodeConstantsIF. A code
 * with no case yields a generic unknown-error text that includes the number. The overload taking a
 * Result only unpacks its two fields and delegates, so both entry points share the same precedence
 * and fallback.
 */
package com.prinorio.library.request;

import android.text.TextUtils;

/**
 * Implements the constants interface so every code name resolves unqualified and, being a
 * compile-time constant, can serve as a case label below.
 */
public class ResultCodeConstants implements ResultCodeConstantsIF {

    /**
     * Convenience entry for a whole Result; it behaves exactly like the two-argument form.
     */
    public static String getCodeMessage(Result result) {
        // The fields are read directly, so passing a null Result throws NullPointerException
        // before any lookup happens.
        return getCodeMessage(result.resultCode, result.resultMessage);
    }

    /**
     * Resolves text in two stages: a caller-supplied message first, then the code table.
     */
    public static String getCodeMessage(int resultCode, String resultMessage) {
        // TextUtils.isEmpty is true for both null and zero length, so either falls through to the
        // table; a message of only spaces counts as non-empty and is returned unchanged. Example:
        // (1001, null) gives "手机号为空", while (1001, "abc") gives "abc".
        if (!TextUtils.isEmpty(resultMessage)) return resultMessage;
        // Case order has no effect on the result because each label is a distinct integer; codes
        // from different ranges (200, 400, 500, 1001–1023, 3001–3106, 4101–4121, 8001–8038, 81001
        // and up, 810011 and up) are mixed freely.
        switch (resultCode) {
            // Even the success code maps through here, so callers can show a message for every
            // outcome without checking the code first.
            case SUCCESS:
                return "操作成功";
            case PHONE_NULL:
                return "手机号为空";
            case PHONE_FORMAT_ERROR:
                return "手机格式不正确";
            case PASSWORD_FORMAT_ERROR:
                return "密码格式不正确";
            case PUSH_TOKEN_ERROR:
                return "pushToken格式错误";
            case TERMTYP_NULL:
                return "设备型号参数为空";
            case TERMTYP_ERROR:
                return "设备型号参数错误";
            case USER_NULL:
                return "用户不存在";
            case PASSWORD_ERROR:
                return "密码错误";
            // UN_LOGIN is 400 and SERVER_EXCEPTION is 500, so these two share numbers with HTTP
            // status codes but are matched only as result codes here.
            case UN_LOGIN:
                return "未登录";
            case GET_TOKEN_FAIL:
                return "获取token失败";
            case LOGIN_FAIL:
                return "登录失败";
            case SERVER_EXCEPTION:
                return "服务器已飞往火星";
            case PUSH_TOKEN_NULL:
                return "pushToken为空";
            case SIGN_NULL:
                return "签名为空";
            case SECRET_KEY_NULL:
                return "密钥不存在";
            case SIGN_MATCH_FAIL:
                return "签名匹配失败";
            case UPLOAD_TOKEN_FAIL:
                return "上传失败";
            case SEND_SMS_TIME_ERROR:
                return "请求验证码频率过高";
            case SEND_SMS_COUNT_ERROR:
                return "发送验证码次数超限";
            case GET_SMSCODE_FAIL:
                return "获取短信验证码失败";
            case CODE_NULL:
                return "验证码为空";
            case CODE_LENGTH_ERROR:
                return "验证码长度错误";
            case PASSWORD_NULL:
                return "密码为空";
            case SET_PWD_CODE_ERROR:
                return "验证码错误";
            case SET_PWD_FAIL:
                return "重置密码失败";
            case SMG_DESCRIBE_FORMAT_ERROR:
                return "商品副标题格式错误";
            case SMG_PRICE_TRANSFINITE:
                return "商品价格超限";
            case STORE_FULL_REDUCE_SIZE_ERROR:
                return "满减数量超限";
            case FULL_AMOUNT_SAME:
                return "满减金额相同";
            case AMOUNT_LQ_ZERO:
                return "金额小于等于0";
            case SMI_NOTICE_FORMAT_ERROR:
                return "商家公告字符格式错误";
            case SMI_SHIPPING_TIME_FORMAT_ERROR:
                return "商家接单后确认送达时间错误";
            case SMI_SEND_UP_TRANSFINITE:
                return "起送价超限";
            case SMI_DISTRIBUTION_TRANSFINITE:
                return "配送费超限";
            case SMI_WITH_FREE_TRANSFINITE:
                return "满免费超限";
            case SMI_DISTRIBUTION_AND_SMI_WITH_FREE_ZERO:
                return "免配送费时不能设置满免";
            case SHOP_HOURS_SIZE_OUT:
                return "运营时间超出数量";
            case SHOP_TIME_NULL:
                return "商店运营时间为空（参数为空）";
            // TIME_ERROR_ARG0 and SHOP_TIME_ERROR both equal 8014, and TIME_ERROR_ARG1 and
            // SHOP_TIME_REPEAT both equal 8015. Only one name of each pair can be a case label,
            // since Java rejects duplicate case values at compile time; either name reaches this
            // branch.
            case TIME_ERROR_ARG0:
                return "结束时间不能小于开始时间";
            case TIME_ERROR_ARG1:
                return "时间段重叠";
            case LONGITUDE_NULL:
                return "经度参数为空";
            case LONGITUDE_ERROR:
                return "经度参数错误";
            case LATITUDE_NULL:
                return "纬度参数为空";
            // LATITUDE_ERROR is -10, the only negative code, and matches like any other value
            // because the switch is on a plain int.
            case LATITUDE_ERROR:
                return "纬度参数错误";
            case GOODS_NULL:
                return "宝贝数量为空";
            case MERCHANT_GOODS_EXIST:
                return "商品存在商家的商品中";
            case STORE_GOODS_INEXISTENCE:
                return "仓库中的商品不存在";
            case SGISTANDARD_ERROR:
                return "商品规格错误";
            case SGIBRAND_ERROR:
                return "商品品牌错误";
            case SGIIMG_NULL:
                return "图片为空";
            case SGMSID_ERROR:
                return "二级菜单错误";
            case BARCODE_ERROR:
                return "条形码错误";
            case IMG_FORMAT_ERROR:
                return "图片格式错误";
            case STORE_GOODS_NOT_EXIST:
                return "仓库商品不存在";
            case SGIID_NULL:
                return "商品id为空";
            case MERCHANT_ALREADY_EXIST:
                return "该电话已经是店主";
            case MERCHANT_OUT_OF_10:
                return "子账号最多为10个";
            case MERCHANT_CHILD_NULL:
                return "子账号不存在";
            case MERCHANT_CHILD_OPER_ERROR:
                return "子账号操作失败";
            // The constant name is used exactly as the interface spells it; renaming it means
            // changing both places together.
            case MERCHANT_ISCHILD_AXXOUNT:
                return "您的账号为子账号";
            case MERCHANT_CHILD_ALREADY_EXIST:
                return "子账号已存在";
            case SGINAME_ERROR:
                return "商品名称错误";
            case HFPIDS_NULL:
                return "历史采购生鲜id为空";
            case CONFIRM_FRESH_FAIL:
                return "完成生鲜到站失败";
            case CONFIRM_ORDER_FAIL:
                return "确认订单送达操作失败";
            case ADMIN_REMARK_ERROR:
                return "管理员备注内容错误";
            case ADMIN_REMARK_NULL:
                return "管理员备注内容为空";
            case EXPRESS_SEND_MODEL_NULL:
                return "呼叫发件不存在";
            case SET_EXPRESS_STORAGE_FAIL:
                return "快递入库失败";
            case COURIER_NUMBERS_OVERRUN:
                return "快递单号数量超限";
            case COURIER_NUMBERS_NULL:
                return "快递单号为空";
            case EXPRESS_SEND_PRICE_OVERRUN:
                return "快递单价超限";
            case EXPRESS_SEND_PRICE_NULL:
                return "快递单价为空";
            // COURIER_NUMBER_NULL (4106) and COURIER_NUMBERS_NULL (4101) are separate codes that
            // return the same text, so the message alone does not tell them apart.
            case COURIER_NUMBER_NULL:
                return "快递单号为空";
            case COURIER_NUMBER_ERROR:
                return "快递单号参数格式错误";
            case LOGISTICS_COMPANY_NULL:
                return "快递公司为空";
            case LOGISTICS_COMPANY_ERROR:
                return "快递公司参数格式错误";
            case RECIPIENTS_NAME_ERROR:
                return "收件人姓名格式错误";
            case RECIPIENTS_PHONE_ERROR:
                return "收件人联系电话格式错误";
            case RECIPIENTS_PROVINCE_NULL:
                return "收件人省份参数为空";
            case RECIPIENTS_PROVINCE_ERROR:
                return "收件人省份参数格式不正确";
            case RECIPIENTS_ADDRESS_ERROR:
                return "收件人地址参数格式不正确";
            case FINISH_EXPRESSSEND_FAIL:
                return "完成手机失败";
            case COURIER_NUMBERS_REPEAT:
                return "快递单号重复";
            case COURIER_NUMBERS_ERROR:
                return "快递单号数据格式错误";
            case EXPRESS_REMARK_NULL:
                return "发件备注为空";
            case EXPRESS_REMARK_ERROR:
                return "发件备注内容格式不正确";
            case ADD_EXPRESS_REMARK_FAIL:
                return "添加发件备注失败";
            case ADD_ADMIN_REMARK_FAIL:
                return "添加管理员附注失败";
            case INVENTORY_NULL:
                return "库存为空";
            case INVENTORY_OUT_OF_RANGE:
                return "库存超出范围";
            case SELL_PRICE_NULL:
                return "销售价为空";
            case SELL_PRICE_OUT_OF_RANGE:
                return "销售价超出范围";
            case COST_PRICE_NULL:
                return "成本价为空";
            case COST_PRICE_OUT_OF_RANGE:
                return "成本价超出范围";
            case PRODUCTION_DATE_ERROR:
                return "生产日期格式错误";
            case SHELF_LIFE_NULL:
                return "保质期为空";
            case MARKET_ORDERID_NULL_ERROR:
                return "订单Id为空";
            case MARKET_ORDERID_DELETE_ERROR:
                return "删除订单失败";
            case MARKET_ORDERID_SGOID_NULL_ERROR:
                return "订单号为空";
            case MARKET_ORDER_STATUS_NULL_ERROR:
                return "更新状态为空";
            case MARKET_ORDER_DATA_ERRPR:
                return "数据库数据有误";
            case MARKET_ORDER_NOT_EXIST_ERROR:
                return "订单不存在";
            case MARKET_SMI_NOT_EXIST_ERROR:
                return "店家已被下架";
            case MARKET_SGI_NOT_EXIST_ERROR:
                return "商品补货中或已下架";
            case MARKET_SGI_PRICE_ERROR:
                return "商品价格已更改";
            case MARKET_SGI_NAME_ERROR:
                return "商品名字已更改";
            case MARKET_REQUEST_DATA_ERROR:
                return "请求数据有误";
            case MARKET_REC_ORDER_ERROR:
                return "商家接单失败";
            case MARKET_RED_ALREADY_USE:
                return "红包已使用";
            case MARKET_PRICE_NOT_MATCH:
                return "价格已更改";
            case MARKET_RED_CAN_NOT_USE:
                return "红包不可使用";
            case MARKET_NOT_AT_SEND_UP_PRICE:
                return "低于配送价";
            case MARKET_SMI_REST_ERROR:
                return "商家休息中";
            case MARKET_ORDER_UPDATE_ERROR:
                return "更新订单失败";
            case MARKET_ORDER_STATUS_ALREADY_CHANGE_ERROR:
                return "订单状态已更改";
            case FILE_UPLOAD_ERROR:
                return "文件上传失败";
            // The size limit appears only in the text; this method checks no file size.
            case FILE_UPLOAD_LENGTH_ERROR:
                return "文件超过2M";
            case FILE_UPLOAD_BYTE_SIZE_ERROR:
                return "文件缺损";
            case ORDER_STATUS_WRROR:
                return "订单状态有误";
            // The interface also defines READ_ARRIVAL_FRESHS_MSG, but this branch returns its own
            // fixed text; that longer message appears only if the caller passes it as
            // resultMessage.
            case READ_ARRIVAL_FRESHS_ERROR:
                return "不允许读取今日到站的生鲜信息";
            // Catches every value with no case above, including codes declared in the interface
            // but not listed here. Example: code 80030 gives "未知异常(80030)", keeping the number
            // visible for diagnosis.
            default:
                return "未知异常(" + resultCode + ")";
        }
    }
}
