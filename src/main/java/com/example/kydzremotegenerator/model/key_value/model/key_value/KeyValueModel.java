/*
 * Resolves a board's key-value configuration from the local greenDAO database through a chain of
 * three tables: the board row by boardId, then the config-param row whose Id equals that board
 * row's Id, then the picture row by the config's picId, which gives the local image file name.
 * Both public lookups follow the same chain. One wraps the result in a single-element list and
 * logs each step, while the other returns the object itself. A missing row at either of the first
 * two steps yields null.
 */
package com.example.kydzremotegenerator.model.key_value.model.key_value;

import com.example.kydzremotegenerator.entity.KbjPic;
import com.example.kydzremotegenerator.entity.KyBoardConfigParamInfo;
import com.example.kydzremotegenerator.entity.KyBoardinfo;
import com.example.kydzremotegenerator.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import kydz.com.generator.greendao.DaoSession;
import kydz.com.generator.greendao.KbjPicDao;
import kydz.com.generator.greendao.KyBoardConfigParamInfoDao;
import kydz.com.generator.greendao.KyBoardinfoDao;

import org.greenrobot.greendao.query.QueryBuilder;

public class KeyValueModel {

    // 根据 pictureId 从 KbjPic表 里读取图片名称
    // 返回的 imgUrl 本地文件名 格式如下:  129_0_1.jpg
   public static String getImgPath(DaoSession daoSession, int pictureId){
       // If several rows matched, only the first one is read below.
       QueryBuilder<KbjPic> queryBuilder = daoSession.getKbjPicDao().queryBuilder();
       queryBuilder.where(KbjPicDao.Properties.Id.eq(pictureId));
       List<KbjPic> kyPicList = queryBuilder.list();

       // No picture row yields an empty string, not null, so the result is never null and callers
       // can store it directly as imgUrl.
       if (kyPicList.isEmpty() == true){
           LogUtils.e("kyPicList is empty!");
           return "";
       }

       // KbjPic  id = 129  picVer = 1
       // 图片命名规则：  129_0_1.jpg
       String imgPath = kyPicList.get(0).getId() + "_0_" + kyPicList.get(0).getPicVer() + ".jpg";
       return imgPath;
   }

    // 根据用户选择的版型，去读取对应的键值信息。
    public static List<KyBoardSwitchKeyInfo> getKeyValueList(DaoSession daoSession, int boardId){

        // 输出的List<KyBoardSwitchKeyInfo
        List<KyBoardSwitchKeyInfo> rstList = new ArrayList<>();

        // step1  从 kyBoardinfo 表里按 boardId 读取 id
       QueryBuilder<KyBoardinfo> queryBuilder = daoSession.getKyBoardinfoDao().queryBuilder();
       // The user's board choice is matched on the BoardId column, and only the first match's Id
       // drives the next lookup.
       queryBuilder.where(KyBoardinfoDao.Properties.BoardId.eq(boardId));
       List<KyBoardinfo> kyBoardInfoList = queryBuilder.list();

       // An unknown board returns null rather than an empty list, so callers must null-check
       // before iterating.
       if (kyBoardInfoList.isEmpty() == true){
           LogUtils.e("kyBoardInfoList is empty");
           return null;
       }
        LogUtils.e("getKeyValueList->版型信息\t size=" + kyBoardInfoList.size());
       for (int i = 0; i < kyBoardInfoList.size(); i++) {
           LogUtils.i(kyBoardInfoList.get(i).toString());
       }


       // step2 从 kyBoardConfigParamInfoDao 表里读取 configParam configPresskeyData
        QueryBuilder<KyBoardConfigParamInfo> queryBuilder1 = daoSession.getKyBoardConfigParamInfoDao().queryBuilder();
        // The config row is found by its own Id equal to the board row's Id, not by boardId, so
        // the two tables share that key value.
        queryBuilder1.where(KyBoardConfigParamInfoDao.Properties.Id.eq(kyBoardInfoList.get(0).getId()));
        List<KyBoardConfigParamInfo> kyBoardConfigParamInfoList = queryBuilder1.list();

        // A board row with no config row also returns null.
        if (kyBoardConfigParamInfoList.isEmpty() == true){
            LogUtils.e("kyBoardConfigParamInfoList is empty");
            return null;
        }
        LogUtils.e("getKeyValueList->相关版型信息\t size=" + kyBoardConfigParamInfoList.size());
        for (int i = 0; i < kyBoardConfigParamInfoList.size(); i++) {
            LogUtils.i(kyBoardConfigParamInfoList.get(i).toString());
        }


        // step3  根据 picId 从 KbjPic表 里读取图片文件名
        String imgUrl = getImgPath(daoSession,kyBoardConfigParamInfoList.get(0).getPicId());


        // Builds the single entry: id comes from the config row, boardId echoes the caller's
        // argument, and imgUrl may be empty. A non-null result therefore always holds exactly one
        // element.
        rstList.add(new KyBoardSwitchKeyInfo(kyBoardConfigParamInfoList.get(0).getId(),
                boardId,
                kyBoardConfigParamInfoList.get(0).getConfigParam(),
                kyBoardConfigParamInfoList.get(0).getConfigPresskeyDatas(),
                imgUrl,
                kyBoardConfigParamInfoList.get(0).getCreateTime()   ));


        LogUtils.e("getKeyValueList->版型键值返回信息：->rstList\tsize=" + rstList.size());
        for (int i = 0; i < rstList.size(); i++) {
            LogUtils.i(rstList.get(i).toString() );
        }

        return rstList;
    }


    // 根据boardId 读取 KyBoardConfigParamInfo表
    // 返回: KyBoardSwitchKeyInfo
    public static KyBoardSwitchKeyInfo getKyBoardSwitchKeyInfo(DaoSession daoSession , String boardId){
        //step1  从 kyBoardinfo 表里按 boardId 读取 id
        QueryBuilder<KyBoardinfo> queryBuilder = daoSession.getKyBoardinfoDao().queryBuilder();
        // Integer.parseInt throws NumberFormatException for a non-numeric boardId, and nothing
        // here catches it, so it reaches the caller.
        queryBuilder.where(KyBoardinfoDao.Properties.BoardId.eq(Integer.parseInt(boardId)));
        List<KyBoardinfo> kyBoardInfoList = queryBuilder.list();

        if (kyBoardInfoList.isEmpty() == true){
            LogUtils.e("没有查询到相应版型数据: " + boardId);
            return null;
        }

        // step2 从 kyBoardConfigParamInfoDao 表里读取 configParam configPresskeyData
        QueryBuilder<KyBoardConfigParamInfo> queryBuilder1 = daoSession.getKyBoardConfigParamInfoDao().queryBuilder();
        // Same second step as in getKeyValueList, matching the config row by the board row's Id,
        // but without logging the rows.
        queryBuilder1.where(KyBoardConfigParamInfoDao.Properties.Id.eq(kyBoardInfoList.get(0).getId()));
        List<KyBoardConfigParamInfo> kyBoardConfigParamInfoList = queryBuilder1.list();

        if (kyBoardConfigParamInfoList.isEmpty() == true){
            LogUtils.e("没有查询到相应版型Param数据: " + boardId);
            return null;
        }

        String imgUrl = getImgPath(daoSession,kyBoardConfigParamInfoList.get(0).getPicId());
        // boardId is parsed again from the same string, so it equals the value used in the query,
        // and imgUrl may be empty when no picture row exists.
        KyBoardSwitchKeyInfo info = new KyBoardSwitchKeyInfo(
                kyBoardConfigParamInfoList.get(0).getId(),
                Integer.parseInt(boardId),
                kyBoardConfigParamInfoList.get(0).getConfigParam(),
                kyBoardConfigParamInfoList.get(0).getConfigPresskeyDatas(),
                imgUrl,
                kyBoardConfigParamInfoList.get(0).getCreateTime());

        return info;
    }

}
