/*
 * Holds one service order's fields as plain mutable properties that default to zero, false or
 * null, and is typed as NResult of itself so it can serve as a request result. An order carries a
 * list of GoodsOrderSubResponses. Each of those holds its goods lines as ShopCartGoods and an
 * optional MerchantResponse.
 */
package com.lannetix.ehu.servicestation.entry.order

import com.prinorio.cooperate.entry.order.ShopCartGoods
import com.prinorio.library.request.NResult

class ServiceOrderDetail:NResult<ServiceOrderDetail>(){
    var allPrice:Double = 0.0
    var appointmentTime:String?=null
    var ciid:Int=0
    var createTime:String?=null
    var foId:String?=null
    var goodsOrderSubResponses:List<GoodsOrderSubResponses>?=null
    var linkname:String?=null
    var linknamePhone:String?=null
    var orderDetailCount:Int=0
        /**
         * Only code inside this class can assign this property, like the other private-set ones.
         * Code outside sees the default until such an assignment happens.
         */
        private set
    var orderType:Int=0
    var payOnline:String?=null
    var payType:Int=0
    var receiveAddress:String?=null
    var refundReason:String?=null
        private set
    var sgoStatus:Int=0
    var smiConfirmArrive:Int=0
    var smiDistribution:Double=0.0
    var smiShippingTime:String?=null
        private set
    var smiid:Int=0
    var statusDes:String?=null
        private set
    var totalPrice:Double=0.0
    var urpPrice:Double=0.0


    /**
     * Because the class is inner rather than nested, each instance must be created from an
     * enclosing ServiceOrderDetail and keeps a reference to it. The same holds for
     * MerchantResponse.
     */
    inner class GoodsOrderSubResponses{

        var allPrice:Double=0.0
        var appointmentTime:String?=null
        var goodsOrderDetailsResponses:List<ShopCartGoods>?=null
        var merchantResponse:MerchantResponse?=null
        var smiAddress:String?=null
            private set
        var smiName:String?=null
            private set
        var sgoid:String?=null
        var sgoRemark:String?=null
        var totalCount=0
            private set
        var totalPrice:Double=0.0
        var fullAmount:Double=0.0
        var reduceAmount:Double=0.0
        var smiid:Int=0

    }
    inner class MerchantResponse{

        var mctType:Int=0
        var newUserDistributionFree:Boolean=false
        var newUserSendUpFree:Boolean=false
        var sgoSaleCount:Int=0
        var smiAvatar:String?=null
        var smiDistribution:Double=0.0
        var smiGoodsCount:Int=0
        var smiName:String?=null
        var smiPhone:String?=null
        var smiSendUp:Double=0.0
        var smiShippingTime:String?=null
        var smiStatus:Int=0
        var smiWithFree:Double=0.0
        var smiid:Int=0
    }
}
