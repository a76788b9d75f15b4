package com.cj.bean;

/**
 * 已完成订单详情（driver/order）：与进行中订单详情同一结构
 */
public class OrderFinishItemDetailsBean extends OrderUnderwayBean {
}
