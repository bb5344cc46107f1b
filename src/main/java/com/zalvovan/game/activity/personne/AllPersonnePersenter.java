/*
 * Turns each staff-screen action into an asynchronous Retrofit call and reports the outcome to the
 * view. Each method puts its argument into a map (the conditions query sends nothing), enqueues
 * the call on the service taken from the Context, and sorts the reply into four cases. HTTP 200
 * with body code "200" reaches the success callback. HTTP 200 with any other body code passes on
 * the body's message. HTTP 401 passes a fixed re-login message, and any other status or failure
 * passes the HTTP reason or the exception text.
 */
package com.zalvovan.game.activity.personne;

import android.content.Context;
import android.util.Log;

import com.zalvovan.game.base.BasePresenter;
import com.zalvovan.game.httputil.ServiceFactory;
import com.zalvovan.game.model.AllPersonneModel;
import com.zalvovan.game.model.ConditionsModel;
import com.zalvovan.game.model.HireEmployeeModel;
import com.zalvovan.game.model.ReceiveWagesModel;
import com.zalvovan.game.model.UnlockCharacterModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Declares no fields of its own; the callbacks only touch mView from BasePresenter. Requests are
 * independent, so several can be in flight at once and their callbacks may arrive in any order.
 */
public class AllPersonnePersenter extends BasePresenter<AllPersonneContract.View> implements AllPersonneContract.Presenter {

    /**
     * 查询所有员工
     */
    @Override
    public void setAllPersonne(Context context, String sceneNo) {
        // A fresh map for each call carries the single request field, here the scene number passed
        // in unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("sceneNo", sceneNo);
        // enqueue returns at once. On Android, Retrofit runs the callback on the main thread,
        // which is why the view methods are called straight from it.
        ServiceFactory.getService(context).getAllPersonne(map).enqueue(new Callback<AllPersonneModel>() {
            @Override
            public void onResponse(Call<AllPersonneModel> call, Response<AllPersonneModel> response) {
                // The outcome is judged twice: first by the HTTP status, then by the code string
                // inside the body. For example, HTTP 200 with body code "500" ends in
                // setAllPersonneError with the body's message, not in success.
                if (response.code() == 200) {
                    // Because equals is called on the literal, a null code in the body counts as
                    // failure instead of throwing.
                    if ("200".equals(response.body().getCode())) {
                        Log.i("setAllPersonne", "网络请求查询所有员工成功=======================");
                        mView.setAllPersonneSuccess(response.body());
                    } else {
                        Log.i("setAllPersonne", "网络请求查询所有员工失败=======================");
                        mView.setAllPersonneError(response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    // A 401 gets a fixed re-login message instead of the server's text, so every
                    // expired session shows the same prompt.
                    mView.setAllPersonneError("登录失效，请重新登录");
                } else {
                    // Any other status, such as 404 or 500, forwards response.message(), the HTTP
                    // reason phrase.
                    Log.i("setAllPersonne", "网络请求查询所有员工出错=======================");
                    mView.setAllPersonneError(response.message());
                }
            }

            // Reached when no usable HTTP response was obtained or the body could not be
            // converted. The Throwable's message may be null, and that null goes to the view as it
            // is.
            @Override
            public void onFailure(Call<AllPersonneModel> call, Throwable t) {
                Log.i("setAllPersonne", "网络请求查询所有员工异常=======================" + t.getMessage());
                mView.setAllPersonneError(t.getMessage());
            }
        });
    }

    /**
     * 领取工钱
     */
    @Override
    public void setReceiveWages(Context context, String characterId) {
        // Same one-field map, keyed by the character id. The id is not checked here, so an empty
        // or null id goes out as given.
        Map<String, Object> map = new HashMap<>();
        map.put("characterId", characterId);
        // Uses the same four-way mapping as the staff query and ends in setReceiveWagesSuccess or
        // setReceiveWagesError.
        ServiceFactory.getService(context).getReceiveWages(map).enqueue(new Callback<ReceiveWagesModel>() {
            @Override
            public void onResponse(Call<ReceiveWagesModel> call, Response<ReceiveWagesModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("setReceiveWages", "网络请求领取工钱成功=======================");
                        mView.setReceiveWagesSuccess(response.body());
                    } else {
                        Log.i("setReceiveWages", "网络请求领取工钱失败=======================");
                        mView.setReceiveWagesError(response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    mView.setReceiveWagesError("登录失效，请重新登录");
                } else {
                    Log.i("setReceiveWages", "网络请求领取工钱出错=======================");
                    mView.setReceiveWagesError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ReceiveWagesModel> call, Throwable t) {
                Log.i("setReceiveWages", "网络请求领取工钱异常=======================" + t.getMessage());
                mView.setReceiveWagesError(t.getMessage());
            }
        });
    }

    /**
     * 雇用员工
     */
    @Override
    public void getHireEmployee(Context context, String characterId) {
        // Hiring sends the same characterId key as the wage and unlock requests; only the service
        // method and the view callbacks differ.
        Map<String, Object> map = new HashMap<>();
        map.put("characterId", characterId);
        ServiceFactory.getService(context).getHireEmployee(map).enqueue(new Callback<HireEmployeeModel>() {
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
     * 解锁
     */
    @Override
    public void getUnlockCharacter(Context context, String characterId) {
        // Unlocking takes the same single characterId field, and its result reaches
        // unlockCharacterSuccess or unlockCharacterError through the same status checks.
        Map<String, Object> map = new HashMap<>();
        map.put("characterId", characterId);
        ServiceFactory.getService(context).getUnlockCharacter(map).enqueue(new Callback<UnlockCharacterModel>() {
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
     * 获取雇用条件
     */
    @Override
    public void getCondition(Context context) {
        // The conditions query takes no parameters, so no map is built; the rest of the handling
        // matches the other methods.
        ServiceFactory.getService(context).getConditions().enqueue(new Callback<ConditionsModel>() {
            @Override
            public void onResponse(Call<ConditionsModel> call, Response<ConditionsModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        if (response.body() != null) {
                            Log.i("getConditions", "网络请求雇用条件成功=======================");
                            mView.conditionSuccess(response.body());
                        }
                    } else {
                        // A body code other than "200" passes the server's own message through to
                        // conditionError.
                        Log.i("getConditions", "网络请求雇用条件失败=======================");
                        mView.conditionError(response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    mView.conditionError("登录失效，请重新登录");
                } else {
                    Log.i("getConditions", "网络请求雇用条件出错=======================");
                    mView.conditionError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ConditionsModel> call, Throwable t) {
                // Transport errors end as they do in the other methods: the exception text,
                // possibly null, goes to conditionError.
                Log.i("getConditions", "网络请求雇用条件异常=======================" + t.getMessage());
                mView.conditionError(t.getMessage());
            }
        });
    }
}
