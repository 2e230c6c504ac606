/*
 * Looks up the configuration row for a pke type in the local greenDAO database and turns its
 * reserveKeys JSON array into ReserveKey objects with Gson. If several rows match, only the first
 * is used. The result is null when no row exists, when its relation board id is null or empty, or
 * when its reserveKeys text is null or empty.
 */
package com.example.kydzremotegenerator.model.key_value.model.special_key;

import com.example.kydzremotegenerator.entity.KyPketypeConfigParamInfo;
import com.example.kydzremotegenerator.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kydz.com.generator.greendao.DaoSession;
import kydz.com.generator.greendao.KyPketypeConfigParamInfoDao;

import org.greenrobot.greendao.query.QueryBuilder;

public class SpecialKeyIconModel {

   public static List<ReserveKey>  getReserveKeysByPkeType(DaoSession daoSession, int pkeTypeId){
       List<ReserveKey> rstList = null; // 返回结果

       //step1  从 KyPketypeConfigParamInfo 表里按 pkeType 查询
       QueryBuilder<KyPketypeConfigParamInfo> queryBuilder = daoSession.getKyPketypeConfigParamInfoDao().queryBuilder();
       queryBuilder.where(KyPketypeConfigParamInfoDao.Properties.PkeType.eq(pkeTypeId));
       List<KyPketypeConfigParamInfo> kyPketypeConfigParamInfoList = queryBuilder.list();

       if (kyPketypeConfigParamInfoList == null || kyPketypeConfigParamInfoList.isEmpty())
           return null;

       String relationBoardIdString = kyPketypeConfigParamInfoList.get(0).getRelationBoardid();
       // The relation board id is only checked here, never read further, yet a row without one
       // still yields null even if it has reserve keys.
       if (relationBoardIdString ==null || relationBoardIdString.isEmpty() == true)
           return null;


       // 读取 KyPketypeConfigParamInfo 表中 reserveKeys 字段，即 JSON 数组
       String rsvKeyString = kyPketypeConfigParamInfoList.get(0).getReserveKeys();
       if (rsvKeyString == null || rsvKeyString.isEmpty() ==true)
           return null;


       Gson gson = new Gson();
       // The anonymous TypeToken subclass keeps the generic ArrayList<ReserveKey> type at runtime,
       // so Gson builds ReserveKey elements rather than generic maps.
       rstList = (List<ReserveKey>) gson.fromJson(rsvKeyString, new TypeToken<ArrayList<ReserveKey>>() {
       }.getType());

       LogUtils.e("getReserveKeysByPkeType->List<ReserveKeys>.size="+rstList.size());
       for (int i = 0; i < rstList.size(); i++) {
           LogUtils.i("ReserveKeys="+rstList.get(i));
       }

       return rstList;
    }
}
