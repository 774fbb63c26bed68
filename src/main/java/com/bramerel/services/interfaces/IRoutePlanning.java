package com.bramerel.services.interfaces;

import com.bramerel.services.RoutePlanning;
import com.bramerel.services.constant.RoutePlanningVehicle;
import com.bramerel.services.model.planning.RoutePlanningPoint;
import com.bramerel.services.model.planning.RoutePlanningRequest;

/**
 * Route requests take a start point (origin) and an end point, each giving
 * coordinates and floor. Overloads add a vehicle, which is a RoutePlanningVehicle value, and a
 * saveHistory flag. Because that flag is a boxed Boolean, null may be passed. Results are
 * delivered to the listener registered with setRoutePlanningListener.
 */
public interface IRoutePlanning {

    /**
     * 初始化
     */
    void init();

    /**
     * 销毁
     */
    void destory();

    /**
     * 设置请求路线规划路径参数
     * @param origin 起点经纬度和楼层
     * @param destination 终点经纬度和楼层
     * @return result
     */
    boolean route(RoutePlanningPoint origin, RoutePlanningPoint destination);

    /**
     * 设置请求路线规划路径参数
     *
     * @param origin      起点经纬度和楼层
     * @param destination 终点经纬度和楼层
     * @param vehicle     交通工具
     * @return result
     */
    boolean route(RoutePlanningPoint origin, RoutePlanningPoint destination, @RoutePlanningVehicle.Vehicle String vehicle);

    /**
     * 设置请求路线规划路径参数
     * @param origin 起点经纬度和楼层
     * @param destination 终点经纬度和楼层
     * @param saveHistory 是否保存起终点
     * @return result
     */
    boolean route(RoutePlanningPoint origin, RoutePlanningPoint destination, Boolean saveHistory);

    /**
     * 设置请求路线规划路径参数
     *
     * @param origin      起点经纬度和楼层
     * @param destination 终点经纬度和楼层
     * @param vehicle     交通工具
     * @param saveHistory 是否保存起终点
     * @return result
     */
    boolean route(RoutePlanningPoint origin, RoutePlanningPoint destination, @RoutePlanningVehicle.Vehicle String vehicle, Boolean saveHistory);

    /**
     * 设置请求路线规划路径参数
     *
     * @param routePlanningRequest
     * @return result
     */
    boolean route(RoutePlanningRequest routePlanningRequest);

    /**
     * 注册获取路线规划路径的回调
     *
     * @param listener 函数接口
     */
    void setRoutePlanningListener(RoutePlanning.RoutePlanningResultListener listener);
}
