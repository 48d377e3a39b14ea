/*
 * Static factories for Volley request objects. Every method forwards its arguments, plus a success
 * listener and an error listener, to one request constructor and returns the new request. Nothing
 * here enqueues it. Argument checks, URLs and response parsing all sit in the request classes, and
 * the class holds no state, so the methods can be called in any order. The deprecated
 * special-activity helpers fill the shared SpecialActivityOperRequest constructor with a fixed
 * leading string and nulls in the slots they do not use.
 */
package com.prinorio.cooperate.request.protocol;

import com.android.volley.Response;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.request.promotion.post.AddPromotionGoodsRequest;
import com.prinorio.cooperate.request.promotion.post.GeneratePromotionActivityResult;
import com.prinorio.cooperate.request.promotion.put.UpdatePromotionGoodsRequest;
import com.prinorio.cooperate.request.protocol.express.count.CountGetRequest;
import com.prinorio.cooperate.request.protocol.express.count.CountGetResult;
import com.prinorio.cooperate.request.protocol.express.expresses.get.ExpressesGetRequest;
import com.prinorio.cooperate.request.protocol.express.expresses.get.ExpressesGetResult;
import com.prinorio.cooperate.request.protocol.express.expresses.put.ExpressesPutRequest;
import com.prinorio.cooperate.request.protocol.express.expresses.put.ExpressesPutResult;
import com.prinorio.cooperate.request.protocol.express.resend.ResendPostRequest;
import com.prinorio.cooperate.request.protocol.express.resend.ResendPostResult;
import com.prinorio.cooperate.request.protocol.express.resend.all.ResendAllPostRequest;
import com.prinorio.cooperate.request.protocol.express.resend.all.ResendAllPostResult;
import com.prinorio.cooperate.request.protocol.generatorScanOrder.GeneratorScanOrderRequest;
import com.prinorio.cooperate.request.protocol.generatorScanOrder.GeneratorScanOrderResult;
import com.prinorio.cooperate.request.protocol.generatorScanOrder.GoodsOrderDetailsRequest;
import com.prinorio.cooperate.request.protocol.getScanGoodsInfo.GetScanGoodsInfoRequest;
import com.prinorio.cooperate.request.protocol.getScanGoodsInfo.GetScanGoodsInfoResult;
import com.prinorio.cooperate.request.protocol.grid3.getEveryFinanceDetail.GetEveryFinanceDetailRequest;
import com.prinorio.cooperate.request.protocol.grid3.getEveryFinanceDetail.GetEveryFinanceDetailResult;
import com.prinorio.cooperate.request.protocol.grid3.queryMonthlyTotalV2.QueryMonthlyTotalV2Request;
import com.prinorio.cooperate.request.protocol.grid3.queryMonthlyTotalV2.QueryMonthlyTotalV2Result;
import com.prinorio.cooperate.request.protocol.grid3.querySaleInfo.QuerySaleInfoRequest;
import com.prinorio.cooperate.request.protocol.grid3.querySaleInfo.QuerySaleInfoResult;
import com.prinorio.cooperate.request.protocol.grid4.delMctGoodsStatus.DelMctGoodsStatusRequest;
import com.prinorio.cooperate.request.protocol.grid6.setShowMerchantGoods.SetShowMerchantGoodsRequest;
import com.prinorio.cooperate.request.protocol.grid7.StoreFullReduce.addStoreFullReduce.AddStoreFullReduceRequest;
import com.prinorio.cooperate.request.protocol.grid7.bargainPrice.getSpecialActivity.GetSpecialActivityRequest;
import com.prinorio.cooperate.request.protocol.grid7.bargainPrice.getSpecialActivity.GetSpecialActivityResult;
import com.prinorio.cooperate.request.protocol.grid7.bargainPrice.getSpecialActivityGoods.GetSpecialActivityGoodsRequest;
import com.prinorio.cooperate.request.protocol.grid7.bargainPrice.getSpecialActivityGoods.GetSpecialActivityGoodsResult;
import com.prinorio.cooperate.request.protocol.grid7.bargainPrice.specialActivityOper.SpecialActivityOperRequest;
import com.prinorio.cooperate.request.protocol.grid7.bargainPrice.specialActivityOper.SpecialActivityOperResult;
import com.prinorio.cooperate.request.protocol.grid8.addMerchantCell.AddMerchantCellRequest;
import com.prinorio.cooperate.request.protocol.grid8.addShopHours.AddShopHoursRequest;
import com.prinorio.cooperate.request.protocol.grid8.delMerchantCell.DelMerchantCellRequest;
import com.prinorio.cooperate.request.protocol.grid8.delShopHours.DelShopHoursRequest;
import com.prinorio.cooperate.request.protocol.grid8.getStoreShopInfo.GetStoreShopInfoRequest;
import com.prinorio.cooperate.request.protocol.grid8.getStoreShopInfo.GetStoreShopInfoResult;
import com.prinorio.cooperate.request.protocol.queryEvDayFinanceDetailOrderV220.QueryEvDayFinanceDetailOrderV220Request;
import com.prinorio.cooperate.request.protocol.queryEvDayFinanceDetailOrderV220.QueryEvDayFinanceDetailOrderV220Result;
import com.prinorio.cooperate.request.protocol.secondhalf.post.SecondHalfPostRequest;
import com.prinorio.cooperate.request.protocol.secondhalf.put.SecondHalfPutRequest;
import com.prinorio.cooperate.request.protocol.storeFullReduce.discount.discountAvtivityOper.DiscountAvtivityOperReq;
import com.prinorio.cooperate.request.protocol.storeFullReduce.discount.discountAvtivityOper.DiscountAvtivityOperRes;
import com.prinorio.library.request.Result;

import java.util.List;

/**
 * request utiles used to create network request
 */
public class ProtocolUtil {

    /**
     * fullAmount and reduceAmount are passed as doubles, unchanged and in that order, and the
     * request reports back through a plain Result.
     */
    public static AddStoreFullReduceRequest createAddStoreFullReduceRequest(double fullAmount, double reduceAmount, Response.Listener<Result> listener, Response.ErrorListener errorListener) {
        return new AddStoreFullReduceRequest(fullAmount, reduceAmount, listener, errorListener);
    }

    /**
     * Takes no query arguments; only the two listeners are forwarded, and the shop info arrives as
     * GetStoreShopInfoResult.
     */
    public static GetStoreShopInfoRequest createGetStoreShopInfoRequest(Response.Listener<GetStoreShopInfoResult> listener, Response.ErrorListener errorListener) {
        return new GetStoreShopInfoRequest(listener, errorListener);
    }

    /**
     * Marked deprecated; its listener type is written fully qualified but is the same Result class
     * imported above.
     */
    @Deprecated
    public static DelMctGoodsStatusRequest createDelMctGoodsStatusRequest(String goodsId, Response.Listener<com.prinorio.library.request.Result> listener, Response.ErrorListener errorListener) {
        return new DelMctGoodsStatusRequest(goodsId, listener, errorListener);
    }

    /**
     * type is an int passed through unchanged ahead of goodsId; no range check is made here.
     */
    public static SetShowMerchantGoodsRequest createSetShowMerchantGoodsRequest(int type, String goodsId, Response.Listener<Result> listener, Response.ErrorListener errorListener) {
        return new SetShowMerchantGoodsRequest(type, goodsId, listener, errorListener);
    }

    /**
     * shopId comes before shopHours, matching the constructor; a swap of these two Strings would
     * still compile, so keep the order.
     */
    public static AddShopHoursRequest createAddShopHoursRequest(String shopId, String shopHours, Response.Listener<Result> listener, Response.ErrorListener errorListener) {
        return new AddShopHoursRequest(shopId, shopHours, listener, errorListener);
    }

    /**
     * Same shape as the add factory, but the second String is hoursId rather than the hours text.
     */
    public static DelShopHoursRequest createDelShopHoursRequest(String shopId, String hoursId, Response.Listener<Result> listener, Response.ErrorListener errorListener) {
        return new DelShopHoursRequest(shopId, hoursId, listener, errorListener);
    }

    /**
     * Removes by a single categoryId, while the add factory below takes a list of ids.
     */
    public static DelMerchantCellRequest createDelMerchantCellRequest(String categoryId, Response.Listener<Result> listener, Response.ErrorListener errorListener) {
        return new DelMerchantCellRequest(categoryId, listener, errorListener);
    }

    /**
     * cateGoryIds is forwarded as given, so an empty or null list reaches the request without any
     * check here.
     */
    public static AddMerchantCellRequest createAddMerchantCellRequest(List<String> cateGoryIds, Response.Listener<Result> listener, Response.ErrorListener errorListener) {
        return new AddMerchantCellRequest(cateGoryIds, listener, errorListener);
    }

    /**
     * date is a String passed through without parsing; its format is whatever
     * GetEveryFinanceDetailRequest expects.
     */
    public static GetEveryFinanceDetailRequest createGetEveryFinanceDetailRequest(String date, Response.Listener<GetEveryFinanceDetailResult> listener, Response.ErrorListener errorListener) {
        return new GetEveryFinanceDetailRequest(date, listener, errorListener);
    }

    /**
     * Four String filters come first, then paging as two ints with startPage before pageSize; all
     * eight arguments keep their order.
     */
    public static QuerySaleInfoRequest createQuerySaleInfoRequest(String startTime, String endTime, String goodsName, String statusDesc,
                                                                  int startPage, int pageSize,
                                                                  Response.Listener<QuerySaleInfoResult> listener, Response.ErrorListener errorListener) {
        return new QuerySaleInfoRequest(startTime, endTime, goodsName, statusDesc, startPage, pageSize, listener, errorListener);
    }

    /**
     * The return type is spelled fully qualified but names the same class as the import; time is
     * forwarded unchanged.
     */
    public static com.prinorio.cooperate.request.protocol.grid3.queryMonthlyTotalV2.QueryMonthlyTotalV2Request
    createQueryMonthlyTotalV2Request(String time, Response.Listener<QueryMonthlyTotalV2Result> listener,
                                     Response.ErrorListener errorListener) {
        return new QueryMonthlyTotalV2Request(time, listener, errorListener);
    }

    /**
     * pageId is a String here, unlike the int paging of the finance queries.
     */
    public static GetScanGoodsInfoRequest createGetScanGoodsInfoRequest(String skid, String pageId, Response.Listener<GetScanGoodsInfoResult> listener, Response.ErrorListener errorListener) {
        return new GetScanGoodsInfoRequest(skid, pageId, listener, errorListener);
    }

    /**
     * Create Scan Order Request
     *
     * @param goodsOrderDetailsRequests goods request.
     * @param payType                   pay type
     * @param note                      note
     * @param listener                  response listener
     * @param errorListener             error listener.
     */
    public static GeneratorScanOrderRequest createGeneratorScanOrderRequest(List<GoodsOrderDetailsRequest> goodsOrderDetailsRequests, String payType, String note, Response.Listener<GeneratorScanOrderResult> listener, Response.ErrorListener errorListener) {
        // No check is made here, so an empty goods list reaches the order request unchanged.
        return new GeneratorScanOrderRequest(goodsOrderDetailsRequests, payType, note, listener, errorListener);
    }

    /**
     * pageId and pageSize are ints here, and orderStatuses is a single String placed after them.
     */
    public static QueryEvDayFinanceDetailOrderV220Request createQueryEvDayFinanceDetailOrderV220Request(
            String time,
            int pageId,
            int pageSize,
            String orderStatuses,
            Response.Listener<QueryEvDayFinanceDetailOrderV220Result> listener,
            Response.ErrorListener errorListener) {
        return new QueryEvDayFinanceDetailOrderV220Request(time, pageId, pageSize, orderStatuses, listener, errorListener);
    }

    /**
     * Deprecated; it passes the string "1" first and leaves activityId null. The sixth slot is
     * null, the goods list goes in the seventh, and the single-goods slot is null.
     */
    @Deprecated
    public static SpecialActivityOperRequest addActivitySpecialActivityOperRequest(
            String activityName, String startTime, String endTime,
            List<CheckStock> goods,
            Response.Listener<SpecialActivityOperResult> listener, Response.ErrorListener errorListener) {
        return new SpecialActivityOperRequest("1", null,
                activityName, startTime, endTime,
                null, goods, null, listener, errorListener);
    }

    /**
     * Deprecated; with the leading "2" it carries the activity id, name and times, and null in the
     * sixth, seventh and eighth slots.
     */
    @Deprecated
    public static SpecialActivityOperRequest updateActivitySpecialActivityOperRequest(
            String activityId, String activityName,
            String startTime, String endTime,
            Response.Listener<SpecialActivityOperResult> listener, Response.ErrorListener errorListener) {
        return new SpecialActivityOperRequest("2", activityId,
                activityName, startTime, endTime,
                null, null, null, listener, errorListener);
    }

    /**
     * Deprecated; with the leading "5" only the activity id and a single CheckStock in the last
     * slot are set, and every other slot is null.
     */
    @Deprecated
    public static SpecialActivityOperRequest deleteFoodSpecialActivityOperRequest(
            String activityId, CheckStock goods,
            Response.Listener<SpecialActivityOperResult> listener, Response.ErrorListener errorListener) {
        return new SpecialActivityOperRequest("5", activityId,
                null, null, null,
                null, null, goods, listener, errorListener);
    }

    /**
     * Deprecated; storeId is the only argument forwarded besides the listeners.
     */
    @Deprecated
    public static GetSpecialActivityRequest createGetSpecialActivityRequest(
            String storeId,
            Response.Listener<GetSpecialActivityResult> listener, Response.ErrorListener errorListener) {
        return new GetSpecialActivityRequest(storeId, listener, errorListener);
    }

    /**
     * Deprecated; spakId and pageId are both Strings, forwarded in that order.
     */
    @Deprecated
    public static GetSpecialActivityGoodsRequest createGetSpecialActivityGoodsRequest(
            String spakId, String pageId,
            Response.Listener<GetSpecialActivityGoodsResult> listener, Response.ErrorListener errorListener) {
        return new GetSpecialActivityGoodsRequest(spakId, pageId, listener, errorListener);
    }

    /**
     * args comes first here, but the DiscountAvtivityOperReq constructor takes the listeners first
     * and args last.
     */
    public static DiscountAvtivityOperReq createDiscountAvtivityOperReq(
            DiscountAvtivityOperReq.RequestArgs args,
            Response.Listener<DiscountAvtivityOperRes> listener,
            Response.ErrorListener errorListener) {
        return new DiscountAvtivityOperReq(listener, errorListener, args);
    }

    /**
     * The put request is built from SecondHalfPostRequest.ReqArgs, so the post and put variants
     * share one argument type.
     */
    public static SecondHalfPutRequest createSecondHalfPutRequest(
            SecondHalfPostRequest.ReqArgs args,
            Response.Listener<Result> listener,
            Response.ErrorListener errorListener) {
        return new SecondHalfPutRequest(args, listener, errorListener);
    }

    /**
     * No arguments beyond the two listeners.
     */
    public static CountGetRequest createCountGetRequest(
            Response.Listener<CountGetResult> listener,
            Response.ErrorListener errorListener) {
        return new CountGetRequest(listener, errorListener);
    }

    /**
     * Five Strings in a row (pageSize, time, status, pageId, beginDate); the compiler cannot catch
     * a swap among them, so check positions when calling.
     */
    public static ExpressesGetRequest createExpressesGetRequest(
            String pageSize,
            String time,
            String status,
            String pageId,
            String beginDate,
            Response.Listener<ExpressesGetResult> listener,
            Response.ErrorListener errorListener) {
        return new ExpressesGetRequest(pageSize, time, status, pageId, beginDate, listener, errorListener);
    }

    /**
     * expressId comes before expressNo; both are Strings, so a swapped call still compiles.
     */
    public static ExpressesPutRequest createExpressesPutRequest(
            String expressId,
            String expressNo,
            Response.Listener<ExpressesPutResult> listener,
            Response.ErrorListener errorListener) {
        return new ExpressesPutRequest(expressId, expressNo, listener, errorListener);
    }

    /**
     * Named without the create prefix, this builds a ResendPostRequest from the same expressId and
     * expressNo pair the put factory takes.
     */
    public static ResendPostRequest ExpressesPostRequest(
            String expressId,
            String expressNo,
            Response.Listener<ResendPostResult> listener,
            Response.ErrorListener errorListener) {
        return new ResendPostRequest(expressId, expressNo, listener, errorListener);
    }

    /**
     * Takes only the listeners; the resend-all request gets no caller arguments.
     */
    public static ResendAllPostRequest createResendAllPostRequest(
            Response.Listener<ResendAllPostResult> listener,
            Response.ErrorListener errorListener) {
        return new ResendAllPostRequest(listener, errorListener);
    }
    /**
     * Adding promotion goods answers with GeneratePromotionActivityResult, the same result type
     * UpdatePromotionActivityRequest parses.
     */
    public static AddPromotionGoodsRequest createAddPromotionGoodsRequest(
            AddPromotionGoodsRequest.RequestOfAddPromotionGoods args,
            Response.Listener<GeneratePromotionActivityResult> listener, Response.ErrorListener errorListener) {
        return new AddPromotionGoodsRequest(args, listener, errorListener);
    }
    /**
     * The listener is typed Result, though UpdatePromotionGoodsRequest parses the body as
     * GeneratePromotionActivityResult.
     */
    public static UpdatePromotionGoodsRequest createUpdatePromotionGoodsRequest(
            UpdatePromotionGoodsRequest.RequestOfUpdatePromotionGoods args,
            Response.Listener<Result> listener, Response.ErrorListener errorListener) {
        return new UpdatePromotionGoodsRequest(args, listener, errorListener);
    }

}
