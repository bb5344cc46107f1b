/*
 * Carries out each presenter request as an asynchronous Retrofit call on the service from
 * ServiceFactory, then routes the outcome to the view stored by attachView, read here as mView.
 * getRestaurant, getHireEmployee and getUnlockCharacter sort responses in the same order: HTTP 200
 * with body code "200" goes to the success callback, HTTP 200 with any other body code sends the
 * body's message to the error callback, HTTP 401 sends the fixed login-expired text, other
 * statuses send the HTTP status message, and transport failures send the exception message.
 * getFirstTimeHireEmployee follows this order but sends its 401 through hireEmployeeError, and
 * getCondition has no 401 branch at all. Every request except getCondition sends a single-entry
 * parameter map.
 */
package com.zalvovan.game.fragment.restaurant;

import android.content.Context;
import android.util.Log;

import com.zalvovan.game.httputil.BasePresenterImpl;
import com.zalvovan.game.httputil.ServiceFactory;
import com.zalvovan.game.model.ConditionsModel;
import com.zalvovan.game.model.HireEmployeeModel;
import com.zalvovan.game.model.RestaurantModel;
import com.zalvovan.game.model.UnlockCharacterModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 来钱饭店
 */
public class RestaurantImpl extends BasePresenterImpl<RestaurantContract> implements RestaurantPresenter {

    /**
     * Used only to get the service for each request.
     */
    private Context context;

    /**
     * 构造器
     */
    public RestaurantImpl(Context context, RestaurantContract restaurantContract) {
        this.context = context;
        // Stores the fragment as the view so the callbacks below can reach it through mView.
        attachView(restaurantContract);
    }

    /**
     * 获取来钱饭店数据
     */
    @Override
    public void getRestaurant(String sceneNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("sceneNo", sceneNo);
        // The restaurant data comes from the service's getTalentMarket call, with sceneNo as its
        // only parameter.
        ServiceFactory.getService(context)
                .getTalentMarket(map)
                .enqueue(new Callback<RestaurantModel>() {
                    @Override
                    public void onResponse(Call<RestaurantModel> call, Response<RestaurantModel> response) {
                        if (response.code() == 200) {
                            // The HTTP status and the body's own code must both be 200; the body
                            // code is compared as the string "200".
                            if ("200".equals(response.body().getCode())) {
                                Log.i("getRestaurant", "网络请求来钱饭店成功=======================");
                                mView.restaurantSuccess(response.body());
                            } else {
                                Log.i("getRestaurant", "网络请求来钱饭店失败=======================");
                                mView.restaurantError(response.body().getMessage());
                            }
                        } else if (response.code() == 401) {
                            // A 401 is mapped to the fixed text the view compares against in order
                            // to sign out.
                            mView.restaurantError("登录失效，请重新登录");
                        } else {
                            Log.i("getRestaurant", "网络请求来钱饭店出错=======================");
                            // response.message() is the HTTP reason phrase, not a message from the
                            // body.
                            mView.restaurantError(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<RestaurantModel> call, Throwable t) {
                        Log.i("getRestaurant", "网络请求来钱饭店异常=======================" + t.getMessage());
                        // t.getMessage() can be null, and then the view receives null as the
                        // error.
                        mView.restaurantError(t.getMessage());
                    }
                });
    }

    /**
     * 员工雇佣
     */
    @Override
    public void getHireEmployee(String characterId) {
        Map<String, Object> map = new HashMap<>();
        map.put("characterId", characterId);
        // Sends only the characterId; the hire rules are checked first through getCondition in the
        // view.
        ServiceFactory.getService(context)
                .getHireEmployee(map)
                .enqueue(new Callback<HireEmployeeModel>() {
                    @Override
                    public void onResponse(Call<HireEmployeeModel> call, Response<HireEmployeeModel> response) {
                        if (response.code() == 200) {
                            if ("200".equals(response.body().getCode())) {
                                Log.i("getHireEmployee", "网络请求雇佣员工成功=======================");
                                mView.hireEmployeeSuccess(response.body());
                            } else {
                                Log.i("getHireEmployee", "网络请求雇佣员工失败=======================");
                                mView.hireEmployeeError(response.body().getMessage());
                            }
                        } else if (response.code() == 401) {
                            mView.hireEmployeeError("登录失效，请重新登录");
                        } else {
                            Log.i("getHireEmployee", "网络请求雇佣员工出错=======================");
                            mView.hireEmployeeError(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<HireEmployeeModel> call, Throwable t) {
                        Log.i("getHireEmployee", "网络请求雇佣员工异常=======================" + t.getMessage());
                        mView.hireEmployeeError(t.getMessage());
                    }
                });
    }

    /**
     * 新手引导强制雇佣员工
     */
    @Override
    public void getFirstTimeHireEmployee(String characterId) {
        Map<String, Object> map = new HashMap<>();
        map.put("characterId", characterId);
        ServiceFactory.getService(context)
                .getFirstTimeHireEmployee(map)
                .enqueue(new Callback<HireEmployeeModel>() {
                    @Override
                    public void onResponse(Call<HireEmployeeModel> call, Response<HireEmployeeModel> response) {
                        if (response.code() == 200) {
                            if ("200".equals(response.body().getCode())) {
                                // This success is forwarded only when the body is non-null;
                                // otherwise the view gets no callback, and its progress dialog
                                // stays open.
                                if (null != response.body()) {
                                    Log.i("getFirstTimeHireEmploy", "网络请求新手引导强制雇佣员工成功=======================");
                                    mView.firstTimeHireEmployeeSuccess(response.body());
                                }
                            } else {
                                Log.i("getFirstTimeHireEmploy", "网络请求新手引导强制雇佣员工失败=======================");
                                mView.firstTimeHireEmployeeError(response.body().getMessage());
                            }
                        } else if (response.code() == 401) {
                            // This 401 goes to hireEmployeeError, which in the view also removes
                            // the token and opens login, rather than to the first-time error
                            // callback.
                            mView.hireEmployeeError("登录失效，请重新登录");
                        } else {
                            Log.i("getFirstTimeHireEmploy", "网络请求新手引导强制雇佣员工出错=======================");
                            // Any other status reaches firstTimeHireEmployeeError, which in the
                            // view shows the message and closes the activity.
                            mView.firstTimeHireEmployeeError(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        Log.i("getFirstTimeHireEmploy", "网络请求新手引导强制雇佣员工异常=======================" + t.getMessage());
                        mView.firstTimeHireEmployeeError(t.getMessage());
                    }
                });
    }

    /**
     * 解锁员工
     */
    @Override
    public void getUnlockCharacter(String characterId) {
        Map<String, Object> map = new HashMap<>();
        map.put("characterId", characterId);
        // Unlock results take the same path as the other requests: the view reloads on success and
        // shows a toast on error.
        ServiceFactory.getService(context)
                .getUnlockCharacter(map)
                .enqueue(new Callback<UnlockCharacterModel>() {
                    @Override
                    public void onResponse(Call<UnlockCharacterModel> call, Response<UnlockCharacterModel> response) {
                        if (response.code() == 200) {
                            if ("200".equals(response.body().getCode())) {
                                Log.i("getUnlockCharacter", "网络请求解锁员工成功=======================");
                                mView.unlockCharacterSuccess(response.body());
                            } else {
                                Log.i("getUnlockCharacter", "网络请求解锁员工失败=======================");
                                mView.unlockCharacterError(response.body().getMessage());
                            }
                        } else if (response.code() == 401) {
                            mView.unlockCharacterError("登录失效，请重新登录");
                        } else {
                            Log.i("getUnlockCharacter", "网络请求解锁员工出错=======================");
                            mView.unlockCharacterError(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<UnlockCharacterModel> call, Throwable t) {
                        Log.i("getUnlockCharacter", "网络请求解锁员工异常=======================" + t.getMessage());
                        mView.unlockCharacterError(t.getMessage());
                    }
                });
    }

    /**
     * 获取雇佣条件
     */
    @Override
    public void getCondition() {
        // Hiring conditions need no parameters; the view reads data.status and data.message from
        // the result.
        ServiceFactory.getService(context)
                .getConditions()
                .enqueue(new Callback<ConditionsModel>() {
                    @Override
                    public void onResponse(Call<ConditionsModel> call, Response<ConditionsModel> response) {
                        if (response.code() == 200) {
                            if ("200".equals(response.body().getCode())) {
                                Log.i("getConditions", "网络请求雇用条件成功=======================");
                                mView.conditionSuccess(response.body());
                            } else {
                                Log.i("getConditions", "网络请求雇用条件失败=======================");
                                mView.conditionError(response.body().getMessage());
                            }
                        } else {
                            Log.i("getConditions", "网络请求雇用条件出错=======================");
                            mView.conditionError(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<ConditionsModel> call, Throwable t) {
                        Log.i("getConditions", "网络请求雇用条件异常=======================" + t.getMessage());
                        mView.conditionError(t.getMessage());
                    }
                });
    }
}
