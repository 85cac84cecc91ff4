/*
 * Plain holders for the subscription plans and their prices. Data keeps up to six plans, one each
 * for week, month and year in a normal and a family form. Each plan is a PriceData, which can nest
 * a discount plan of the same type and carry the Play Billing ProductDetails it came from.
 */
package com.zalvodor.zalvodor.data.model.remote;

import com.android.billingclient.api.ProductDetails;

/** The subscription plans and their prices, as the store answers them. */
public class SubscriptionResponse {
    /**
     * Any plan that was not set stays null, so callers must check each getter before using it.
     */
    public static class Data {
        private PriceData week;
        private PriceData month;
        private PriceData year;
        private PriceData familyWeek;
        private PriceData familyMonth;
        private PriceData familyYear;

        public PriceData getWeek() {
            return week;
        }

        public void setWeek(PriceData week) {
            this.week = week;
        }

        public PriceData getMonth() {
            return month;
        }

        public void setMonth(PriceData month) {
            this.month = month;
        }

        public PriceData getYear() {
            return year;
        }

        public void setYear(PriceData year) {
            this.year = year;
        }

        public PriceData getFamilyWeek() {
            return familyWeek;
        }

        public void setFamilyWeek(PriceData familyWeek) {
            this.familyWeek = familyWeek;
        }

        public PriceData getFamilyMonth() {
            return familyMonth;
        }

        public void setFamilyMonth(PriceData familyMonth) {
            this.familyMonth = familyMonth;
        }

        public PriceData getFamilyYear() {
            return familyYear;
        }

        public void setFamilyYear(PriceData familyYear) {
            this.familyYear = familyYear;
        }
    }

    /**
     * All fields except the nested discount and ProductDetails are strings, including the price
     * and the free days, so any numbers must be parsed by the caller.
     */
    public static class PriceData {
        private String id;
        private String pType;
        private String name;
        private String show;
        private String freeDays;
        private String price;
        private String cntNew;
        /**
         * In Play Billing, an offer token picks which subscription offer a purchase flow starts.
         */
        private String offerToken;
        /**
         * A discount is a PriceData itself, so it can hold its own discount in turn. Nothing here
         * limits how deep that goes.
         */
        private PriceData discountData;
        /**
         * This is kept as the Play Billing object it is, with no serialized form of its own.
         */
        private ProductDetails productDetails;

        public void setId(String id) {
            this.id = id;
        }

        public void setpType(String pType) {
            this.pType = pType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public void setFreeDays(String freeDays) {
            this.freeDays = freeDays;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /** "price##period" */
        public String getCntNew() {
            return cntNew;
        }

        public void setCntNew(String cntNew) {
            this.cntNew = cntNew;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public void setOfferToken(String offerToken) {
            this.offerToken = offerToken;
        }

        public PriceData getDiscountData() {
            return discountData;
        }

        public void setDiscountData(PriceData discountData) {
            this.discountData = discountData;
        }

        public ProductDetails getProductDetails() {
            return productDetails;
        }

        public void setProductDetails(ProductDetails productDetails) {
            this.productDetails = productDetails;
        }
    }
}
