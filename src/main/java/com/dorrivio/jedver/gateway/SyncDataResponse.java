package com.dorrivio.jedver.gateway;

import java.util.List;

/**
 * No accessors are declared, so these fields are reachable only through reflection.
 */
public class SyncDataResponse {
  private long version_now;//当前最新 版本号
  private long version_sync;//同步版本号
  private List<Object> list;//数据列表
  private SyncDataTotal total;//数据统计
}
